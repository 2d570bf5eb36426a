/*
 * Turns the current screen configuration into short text labels: a size class from the screen
 * layout bits, and a density bucket from the display's scale factor.
 */
package com.brinelix.theme.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenInfo {

    public static String getScreenSizeName(Context context) {
        String screenSize;
        // The mask keeps only the size bits of screenLayout and drops the other flags packed into
        // the same int.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSize = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSize = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSize = "small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSize = "xlarge";
                break;
            default:
            // The default case is grouped with UNDEFINED, so any size value not listed also yields
            // undefined.
            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                screenSize = "undefined";
                break;
        }
        return screenSize;
    }

    public static String getDensityBucket(Context context) {

        String screenDensity;
        float density = context.getResources().getDisplayMetrics().density;
        // Thresholds are checked from the top down, so each density takes the highest bucket it
        // reaches: 2.625 gives xhdpi and 0.75 gives ldpi.
        if (density >= 4.0)              screenDensity = "xxxhdpi";
        else if (density >= 3.0)         screenDensity = "xxhdpi";
        else if (density >= 2.0)         screenDensity = "xhdpi";
        else if (density >= 1.5)         screenDensity = "hdpi";
        else if (density >= 1.0)         screenDensity = "mdpi";
        else                             screenDensity = "ldpi";
        return screenDensity;

    }

}
