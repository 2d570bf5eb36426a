/*
 * Runs back navigation later: run pops the top entry of the fragment manager it was built with,
 * and the FragmentManager performs the pop asynchronously.
 */
package com.brinelix.theme;

import android.app.FragmentManager;

final class PopBackStackRunnable implements Runnable {

    final MainActivity activity;

    final FragmentManager fragmentManager;

    PopBackStackRunnable(MainActivity act, FragmentManager mgr) {
        activity = act;
        fragmentManager = mgr;
    }

    @Override
    public final void run() {
        fragmentManager.popBackStack();
    }
}
