/*
 * Runs later and expands the activity's app bar, with animation.
 */
package com.brinelix.theme;

final class ExpandAppBarRunnable implements Runnable {

    final MainActivity activity;

    ExpandAppBarRunnable(MainActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        activity.appBar.setExpanded(true, true);
    }
}
