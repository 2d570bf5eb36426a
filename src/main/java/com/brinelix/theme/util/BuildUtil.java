/*
 * Tells whether the device runs API level 21 (Lollipop) or newer.
 */
package com.brinelix.theme.util;

import android.os.Build;

public final class BuildUtil {

    public static Boolean isLollipopOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

}
