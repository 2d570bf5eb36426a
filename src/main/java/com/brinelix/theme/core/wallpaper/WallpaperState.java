package com.brinelix.theme.core.wallpaper;

/**
 * Flags shared by the wallpaper screens.
 */
public final class WallpaperState {

    /**
     * Cleared for every incoming intent before the wallpaper action is checked.
     */
    public static boolean pickerMode;

    /**
     * Set once the wallpaper list has been shown from a SET_WALLPAPER intent.
     */
    public static boolean isLoaded;
}
