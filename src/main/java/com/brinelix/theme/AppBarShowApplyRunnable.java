/*
 * Runnable posted by AppBarShowListener that calls applyTheme on the ApplyActivity reached through
 * the listener's activity field.
 */
package com.brinelix.theme;

final class AppBarShowApplyRunnable implements Runnable {

  final AppBarShowListener listener;

  AppBarShowApplyRunnable(AppBarShowListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.activity.applyTheme();
  }
}
