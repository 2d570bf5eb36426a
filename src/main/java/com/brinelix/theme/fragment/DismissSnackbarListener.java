/*
 * Handles the snackbar's action button by hiding the snackbar the fragment currently holds.
 */
package com.brinelix.theme.fragment;

import android.view.View;

final class DismissSnackbarListener implements View.OnClickListener {

    private final IconRequestFragment fragment;

    DismissSnackbarListener(IconRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The field is read when the click happens, so this hides whichever snackbar the fragment
        // stored last.
        fragment.snackbar.dismiss();
    }
}
