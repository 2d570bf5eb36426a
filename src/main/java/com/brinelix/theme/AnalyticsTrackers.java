/*
 * Keeps one process-wide set of analytics trackers. initialize must be called exactly once before
 * getInstance: a second initialize, or getInstance before initialize, throws
 * IllegalStateException. getTracker builds a tracker for a TrackerTarget on its first request and
 * caches it in a map, so later calls for the same target return the same object. The static
 * methods lock on the class and getTracker locks on the instance.
 */
package com.brinelix.theme;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton for Google Analytics trackers.
 */
public final class AnalyticsTrackers {

    private static AnalyticsTrackers instance;

    /**
     * The application context is stored instead of the one passed in, so the long-lived singleton
     * does not keep an activity alive.
     */
    private final Context context;

    /**
     * Filled only inside getTracker, with at most one tracker per target.
     */
    private final Map<TrackerTarget, com.google.android.gms.analytics.Tracker> trackers = new HashMap<>();

    /**
     * Initializes the singleton instance of this class.
     */
    public static synchronized void initialize(final Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    /**
     * Gets the singleton instance of this class.
     */
    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    private AnalyticsTrackers(final Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Gets one of the trackers for the app's analytics.
     */
    public synchronized com.google.android.gms.analytics.Tracker getTracker(final TrackerTarget target) {
        if (!trackers.containsKey(target)) {
            com.google.android.gms.analytics.Tracker tracker;
            // Only APP is handled; any other target throws before anything is stored, so the map
            // never holds a missing or half-built entry.
            switch (target) {
                case APP:
                    tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context).newTracker();
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }

            trackers.put(target, tracker);
        }

        return trackers.get(target);
    }
}
