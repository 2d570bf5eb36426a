// Stand-in for Universal Image Loader 1.9.5 utils.L (shrunk name).
package com.a.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class e {
    /** Logs a warning (L.w). */
    public static void c(String message) {
        L.w(message);
    }
}
