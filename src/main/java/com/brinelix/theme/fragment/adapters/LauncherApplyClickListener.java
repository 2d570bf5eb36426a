/*
 * Applies the theme to the launcher named by the entry at the stored position. It runs when the
 * apply text on an installed alternate card is tapped.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

import com.brinelix.theme.util.LauncherThemer;

final class LauncherApplyClickListener implements View.OnClickListener {
    final AltLauncherAdapter adapter;
    final int position;

    LauncherApplyClickListener(final AltLauncherAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        LauncherThemer.applyThemeToLauncher(adapter.context, adapter.items.get(position).name);
    }
}
