/*
 * Click handler for the icons action: it casts the host activity to MainActivity and selects
 * drawer item 400 with its selection listener fired.
 */
package com.brinelix.theme.fragment;

import android.view.View;

import com.brinelix.theme.MainActivity;

final class IconsClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    IconsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.getActivity()).drawer.setSelection(400L, true);
    }
}
