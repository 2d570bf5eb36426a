package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancel handler of the apply progress dialog; it only closes the dialog and does not stop the
 * task.
 */
final class ApplyDialogCallback extends com.afollestad.materialdialogs.m {

  final ApplyWallpaperTask task;

  ApplyDialogCallback(ApplyWallpaperTask task) {
    super();
    this.task = task;
  }

  @Override
  public final void b(MaterialDialog dialog) {
    super.b(dialog);
    task.progressDialog.dismiss();
  }
}
