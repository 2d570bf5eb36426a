// Stand-in for the analytics Tracker (play-services-analytics, not usable here): keeps every hit it is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** The hits sent so far, each with the fields set before it. */
    public final List<Map<String, String>> hits = new ArrayList<>();
    /** Fields sent with every later hit (set). */
    private final Map<String, String> fields = new HashMap<>();

    Tracker() {
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        hits.add(sent);
    }

    /** send, under its shrunk name: LicenseActivity, which is left as it is, still calls it so. */
    public void a(Map<String, String> hit) {
        send(hit);
    }

    /** The field goes with every later hit. */
    public void set(String key, String value) {
        fields.put(key, value);
    }
}
