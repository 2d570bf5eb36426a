/*
 * Runnable posted by AppBarHideListener that calls applyTheme on the ApplyActivity reached through
 * the listener's activity field.
 */
package com.brinelix.theme;

final class AppBarHideApplyRunnable implements Runnable {

  final AppBarHideListener listener;

  AppBarHideApplyRunnable(AppBarHideListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.activity.applyTheme();
  }
}
