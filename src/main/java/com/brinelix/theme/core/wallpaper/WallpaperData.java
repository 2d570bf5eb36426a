package com.brinelix.theme.core.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of the manifest and its wallpapers. Serializable, so it can be kept in the saved
 * instance state.
 */
public class WallpaperData implements Serializable {

    public String name;

    /**
     * An ArrayList, so the list itself can be put into a Bundle.
     */
    public ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
}
