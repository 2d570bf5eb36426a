/*
 * Looks up the card background color in the current theme, following references so that the color
 * value itself comes back.
 */
package com.brinelix.theme.util;

import android.content.Context;
import android.util.TypedValue;

import com.brinelix.dewfreetheme.R;

public final class ThemeColors {

    public static int getCardBackgroundColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.app_card_background, typedValue, true);
        return typedValue.data;
    }
}
