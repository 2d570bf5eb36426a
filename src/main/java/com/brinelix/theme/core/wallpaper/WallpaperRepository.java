package com.brinelix.theme.core.wallpaper;

import com.brinelix.theme.fragment.adapters.KeyValuePair;

import java.util.ArrayList;

/**
 * The wallpaper manifest as last loaded by WallpaperListHandler.
 */
public final class WallpaperRepository {

    /**
     * The categories of the manifest. Null until a request succeeds, which the screens read as
     * "not loaded yet".
     */
    public static ArrayList<WallpaperData> wallpapers;

    /**
     * Category name to the URL of its first wallpaper.
     */
    public static ArrayList<KeyValuePair> keyValuePairs;

    /**
     * True while there is no category to open: no manifest loaded yet, or one without any. The
     * screens then show the retry screen instead of the first category.
     */
    public static boolean isEmpty() {
        return wallpapers == null || wallpapers.isEmpty();
    }
}
