package com.brinelix.theme.core.wallpaper;

/**
 * The wallpaper size chosen for this screen, stored by the apply step for the crop screen.
 */
public final class WallpaperSizeCache {

    public static int width;

    public static int height;
}
