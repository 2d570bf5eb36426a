// Stand-in for the kit host (Fabric, not usable here): logs the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        Log.i("Fabric", "Started with " + Arrays.asList(kits));
    }
}
