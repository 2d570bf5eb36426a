package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Closes the launcher-unavailable dialog when its button is pressed.
 */
final class LauncherDialogCallback extends com.afollestad.materialdialogs.m {

  final LauncherClickListener listener;

  LauncherDialogCallback(LauncherClickListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final void b(MaterialDialog dialog) {
    dialog.dismiss();
  }
}
