package com.brinelix.theme.core.icon;

/**
 * Flags shared by the icon screens.
 */
public final class IconState {

    /**
     * Set when another app asked for an icon; the next icon tap returns that icon to it.
     */
    public static boolean pickerMode;

    /**
     * Set by IconLoadTask once the icon lists are in IconCache.
     */
    public static boolean iconsLoaded;
}
