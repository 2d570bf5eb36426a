/*
 * Click handler for the home apply action: it casts the fragment's host activity to MainActivity
 * and selects drawer item 200 with its selection listener fired.
 */
package com.brinelix.theme.fragment;

import android.view.View;

import com.brinelix.theme.MainActivity;

final class ApplyClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    ApplyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.getActivity()).drawer.setSelection(200L, true);
    }
}
