/*
 * Button callback for the wallpaper-apply progress dialog. On the negative (Cancel) button it
 * dismisses the owning ApplyWallpaperTask's progressDialog.
 */
package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

final class ApplyDialogCallback extends MaterialDialog.ButtonCallback {

  final ApplyWallpaperTask task;

  ApplyDialogCallback(ApplyWallpaperTask task) {
    super();
    this.task = task;
  }

  @Override
  public final void onNegative(MaterialDialog dialog) {
    super.onNegative(dialog);
    task.progressDialog.dismiss();
  }
}
