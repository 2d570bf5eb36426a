// Stand-in for the shrunk name of the analytics entry point (GoogleAnalytics).
package com.google.android.gms.analytics;

import android.content.Context;

public final class l {

    private l() {
    }

    /** getInstance. */
    public static l a(Context context) {
        return new l();
    }

    /** A new tracker. */
    public u b() {
        return new u();
    }
}
