/*
 * Runnable that shows ApplyActivity's floating action button when run.
 */
package com.brinelix.theme;

final class ShowApplyFabRunnable implements Runnable {

  final ApplyActivity activity;

  ShowApplyFabRunnable(ApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
   activity.fab.show();
  }
}
