// Stand-in for the crash-reporting core (not usable here): reports go to the log.
package com.crashlytics.android.core;

import android.util.Log;

public final class CrashlyticsCore {

    public void logException(Throwable throwable) {
        Log.e("CrashlyticsCore", "Non-fatal exception", throwable);
    }
}
