/*
 * Stand-in for in-app billing and the store behind it. No purchase can be made here: every
 * purchase answers "not purchased" on the main thread.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class BillingClient {

    /** Receives the answer to a purchase. */
    public interface PurchaseListener {
        void onPurchaseFinished(String sku, boolean purchased);
    }

    /** The answer every purchase gets: unpaid. Only tests change it (by reflection), to see the paid branch. */
    private static boolean paid = false;

    private BillingClient() {
    }

    /** Asks to buy the product sku; the answer reaches the listener on the main thread. */
    public static void purchase(Activity activity, final String sku, final PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseFinished(sku, paid);
            }
        });
    }
}
