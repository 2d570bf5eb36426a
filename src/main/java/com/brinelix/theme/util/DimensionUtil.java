package com.brinelix.theme.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DimensionUtil {

    public static int dpToPx(Context context,int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Uses the horizontal physical dpi rather than the density bucket; at 320 xdpi, 10 dp
        // becomes round(10 * 320 / 160) = 20 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

}
