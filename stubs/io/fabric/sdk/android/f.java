// Stand-in for the shrunk name of the kit host (Fabric, not usable here): logs the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class f {

    private f() {
    }

    /** with. */
    public static void a(Context context, Object... kits) {
        Log.i("Fabric", "Started with " + Arrays.asList(kits));
    }
}
