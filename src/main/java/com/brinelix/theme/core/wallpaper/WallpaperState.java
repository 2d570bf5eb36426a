package com.brinelix.theme.core.wallpaper;

/**
 * Flags shared by the wallpaper screens.
 */
public final class WallpaperState {

    /**
     * Set once the wallpaper list has been shown from a SET_WALLPAPER intent.
     */
    public static boolean isLoaded;
}
