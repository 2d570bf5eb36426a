package com.brinelix.theme.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DimensionUtil {

    public static int dpToPx(Context context,int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Uses the density bucket's scale; at 320 dpi (density 2), 10 dp becomes 20 px.
        return Math.round(dp * displayMetrics.density);
    }

}
