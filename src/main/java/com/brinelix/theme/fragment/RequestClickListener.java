/*
 * Click handler for the request action: it casts the host activity to MainActivity and selects
 * drawer item 500 with its selection listener fired.
 */
package com.brinelix.theme.fragment;

import android.view.View;

import com.brinelix.theme.MainActivity;

final class RequestClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    RequestClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.getActivity()).drawer.setSelection(500L, true);
    }
}
