/*
 * Button callback for the dialog shown while a wallpaper is applied; its negative button just
 * dismisses that dialog.
 */
package com.brinelix.theme.fragment.adapters;

import com.afollestad.materialdialogs.MaterialDialog;

final class ApplyDialogCallback extends MaterialDialog.ButtonCallback {
    final ApplyWallpaperTask task;

    ApplyDialogCallback(ApplyWallpaperTask task) {
        this.task = task;
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
    }

}
