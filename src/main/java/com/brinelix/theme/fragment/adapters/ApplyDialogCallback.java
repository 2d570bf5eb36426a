package com.brinelix.theme.fragment.adapters;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancel button of the applying dialog; it only dismisses, and the background task keeps running.
 */
final class ApplyDialogCallback extends com.afollestad.materialdialogs.m {
    final ApplyWallpaperTask task;

    ApplyDialogCallback(ApplyWallpaperTask task) {
        this.task = task;
    }

    @Override
    public final void b(MaterialDialog dialog) {
        super.b(dialog);
        dialog.dismiss();
    }

}
