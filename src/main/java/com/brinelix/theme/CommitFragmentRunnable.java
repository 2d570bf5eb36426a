/*
 * Runs a fragment switch later: it commits the prepared transaction, then uses the same tag to set
 * the activity's FAB visibility and action bar title, so both match the fragment just shown.
 */
package com.brinelix.theme;

import android.app.FragmentTransaction;

final class CommitFragmentRunnable implements Runnable {

    final MainActivity activity;

    final FragmentTransaction transaction;

    final String tag;

    CommitFragmentRunnable(MainActivity act, FragmentTransaction ft, String t) {
        activity = act;
        transaction = ft;
        tag = t;
    }

    @Override
    public final void run() {
        transaction.commit();
        activity.updateFabVisibility(tag);
        activity.actionBar.setTitle(tag);
    }
}
