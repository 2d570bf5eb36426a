/*
 * Runnable that calls applyTheme on the given ApplyActivity when run.
 */
package com.brinelix.theme;

final class ApplyRunnable implements Runnable {

  final ApplyActivity activity;

  ApplyRunnable(ApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.applyTheme();
  }
}
