/*
 * Applies the theme to the launcher named by the entry at the stored position. It runs when the
 * apply button on an installed card of LauncherListAdapter is tapped.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

import com.brinelix.theme.util.LauncherThemer;

final class LauncherItemClickListener implements View.OnClickListener {
    final LauncherListAdapter adapter;
    final int position;

    LauncherItemClickListener(final LauncherListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        LauncherThemer.applyThemeToLauncher(adapter.context, adapter.items.get(position).name);
    }
}
