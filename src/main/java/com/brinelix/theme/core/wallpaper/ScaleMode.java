package com.brinelix.theme.core.wallpaper;

/**
 * How a bitmap is scaled: FIT uses the whole source, CROP cuts the source to the target aspect.
 */
public final class ScaleMode {

    public static final int FIT = 0;

    public static final int CROP = 1;
}
