// Stand-in for the shrunk name of HitBuilders.EventBuilder, which LicenseActivity (left as it is) still uses.
package com.google.android.gms.analytics;

import java.util.Map;

public final class p extends HitBuilders.EventBuilder {

    public p(String category, String action) {
        super(category, action);
    }

    /** setLabel. */
    public p a(String label) {
        setLabel(label);
        return this;
    }

    /** build. */
    public Map<String, String> a() {
        return build();
    }
}
