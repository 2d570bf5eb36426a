/*
 * Runs applyTheme on an ApplyActivity. If applyTheme throws IllegalStateException, the exception
 * is logged to Crashlytics and the activity is finished instead of crashing.
 */
package com.brinelix.theme;

import com.crashlytics.android.Crashlytics;

final class ApplyDelayedRunnable implements Runnable {

  final ApplyActivity activity;

  ApplyDelayedRunnable(ApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      activity.applyTheme();
    } catch (IllegalStateException e) {
      Crashlytics.logException(e);
      activity.finish();
    }

  }
}
