// Stand-in for the analytics entry point (GoogleAnalytics, play-services-analytics, not usable here).
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    /** A new tracker. */
    public Tracker newTracker() {
        return new Tracker();
    }
}
