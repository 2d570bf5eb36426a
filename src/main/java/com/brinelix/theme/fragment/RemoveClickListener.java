package com.brinelix.theme.fragment;

import android.preference.Preference;

import com.brinelix.theme.dialog.RemoveAppDialog;
import com.brinelix.theme.util.ThemePrefs;

/**
 * Shows the remove-app dialog styled to the current theme mode.
 */
final class RemoveClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    RemoveClickListener(SettingsFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any nonzero theme mode means dark.
        RemoveAppDialog.newInstance(ThemePrefs.resolveThemeMode(fragment.getActivity()) != 0).show(fragment.getFragmentManager(), "remove_dialog");
        return false;
    }
}
