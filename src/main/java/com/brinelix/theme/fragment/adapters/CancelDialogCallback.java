/*
 * Button callback for the downloading dialog. The negative button dismisses the dialog and calls
 * cancelDisplayTask on the same f_2 instance, passing the card image view held by the originating
 * ApplyClickListener.
 */
package com.brinelix.theme.fragment.adapters;

import com.afollestad.materialdialogs.MaterialDialog;

final class CancelDialogCallback extends MaterialDialog.ButtonCallback {
    final WallpaperLoadCallback loadCallback;

    CancelDialogCallback(WallpaperLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
        this.loadCallback.applyClickListener.imageLoader.cancelDisplayTask(this.loadCallback.applyClickListener.holder.image);
    }

}
