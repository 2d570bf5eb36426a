/*
 * Callback whose positive button only dismisses the dialog.
 */
package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

final class MainDialogCallback extends MaterialDialog.ButtonCallback {

  final MainActivity activity;

  MainDialogCallback(MainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onPositive(MaterialDialog dialog) {
    dialog.dismiss();
  }
}
