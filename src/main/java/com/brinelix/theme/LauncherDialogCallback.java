/*
 * Callback for the CM12 launcher dialog: the negative (OK) button only dismisses the dialog.
 */
package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

final class LauncherDialogCallback extends MaterialDialog.ButtonCallback {

  final LauncherClickListener listener;

  LauncherDialogCallback(LauncherClickListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final void onNegative(MaterialDialog dialog) {
    dialog.dismiss();
  }
}
