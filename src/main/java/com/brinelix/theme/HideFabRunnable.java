package com.brinelix.theme;

/**
 * Delayed step that applies the theme.
 */
final class HideFabRunnable implements Runnable {

  final AppBarHideListener listener;

  HideFabRunnable(AppBarHideListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.activity.applyTheme();
  }
}
