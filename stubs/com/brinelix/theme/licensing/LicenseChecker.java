/*
 * Stand-in for the licence library's checker and the licence server behind it. It always
 * refuses: every check answers "not licensed" (561) on the main thread. No key, policy or
 * setting changes that.
 */
package com.brinelix.theme.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

    /** The server's "not licensed" answer. */
    private static final int NOT_LICENSED = 561;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LicenseChecker(Context context, PolicyWrapper policy, String publicKey) {
    }

    /** Checks access; the refusal reaches the callback on the main thread. */
    public void a(final LicenseCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDontAllow(NOT_LICENSED);
            }
        });
    }

    /** Releases the checker: answers not yet delivered are dropped. */
    public void a() {
        handler.removeCallbacksAndMessages(null);
    }
}
