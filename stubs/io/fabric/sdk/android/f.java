// Stand-in for the shrunk name of the kit host (Fabric, not usable here): records the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class f {

    /** The kits of the last start. */
    public static List<Object> kits;

    private f() {
    }

    /** with. */
    public static void a(Context context, Object... kits) {
        f.kits = Arrays.asList(kits);
        Log.i("Fabric", "Started with " + f.kits);
    }
}
