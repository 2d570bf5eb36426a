/*
 * Button callback for the no-connection dialog; pressing the positive button just dismisses the
 * dialog.
 */
package com.brinelix.theme.fragment;

import com.afollestad.materialdialogs.MaterialDialog;

final class OkCallback extends MaterialDialog.ButtonCallback {

    final HomeFragment fragment;
    OkCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
