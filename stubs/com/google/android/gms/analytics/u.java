// Stand-in for the shrunk name of the analytics Tracker.
package com.google.android.gms.analytics;

import java.util.Map;

public final class u extends Tracker {

    u() {
    }

    /** send. */
    public void a(Map<String, String> hit) {
        send(hit);
    }

    /** set: the field goes with every later hit. */
    public void a(String key, String value) {
        fields.put(key, value);
    }
}
