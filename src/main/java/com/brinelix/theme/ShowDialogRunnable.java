package com.brinelix.theme;

/**
 * Shows the apply button when run.
 */
final class ShowDialogRunnable implements Runnable {

  final ApplyActivity activity;

  ShowDialogRunnable(ApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
   activity.fab.show();
  }
}
