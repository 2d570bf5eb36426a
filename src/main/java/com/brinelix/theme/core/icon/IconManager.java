package com.brinelix.theme.core.icon;

/**
 * Holds the icon loader that ThemeApp starts.
 */
public final class IconManager {

    /**
     * Typed as IconLoadTask, so ThemeApp can set the context on the assignment's result.
     */
    public static IconLoadTask loadTask;
}
