package com.brinelix.theme;

/**
 * Delayed step that applies the theme.
 */
final class ShowFabRunnable implements Runnable {

  final AppBarShowListener listener;

  ShowFabRunnable(AppBarShowListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.activity.applyTheme();
  }
}
