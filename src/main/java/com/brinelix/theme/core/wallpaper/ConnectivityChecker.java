package com.brinelix.theme.core.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state check; needs ACCESS_NETWORK_STATE.
 */
public final class ConnectivityChecker {

    /**
     * @return True when there is an active, connected network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same as {@link #isConnected(Context)}; safe off the main thread, since it shows nothing.
     */
    public static boolean checkConnection(Context context) {
        return isConnected(context);
    }
}
