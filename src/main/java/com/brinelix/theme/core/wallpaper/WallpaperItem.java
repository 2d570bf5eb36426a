package com.brinelix.theme.core.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper of the manifest. Serializable, so it can travel in a Bundle or an Intent.
 */
public class WallpaperItem implements Serializable {

    /**
     * Display name, also used as the file name when the wallpaper is saved.
     */
    public String name;

    /**
     * Full image, used to view, save and apply the wallpaper.
     */
    public String url;

    /**
     * Small preview shown in the wallpaper grid.
     */
    public String thumbnailUrl;
}
