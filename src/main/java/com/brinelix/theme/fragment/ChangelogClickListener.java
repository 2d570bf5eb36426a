/*
 * Opens the changelog dialog under the tag "changelog" when its preference is clicked.
 */
package com.brinelix.theme.fragment;

import android.preference.Preference;

import com.brinelix.theme.dialog.ChangelogDialog;
import com.brinelix.theme.util.ThemePrefs;

final class ChangelogClickListener implements Preference.OnPreferenceClickListener {
     final SettingsFragment fragment;

    ChangelogClickListener(SettingsFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A nonzero resolved theme mode counts as dark; zero gives false.
        boolean dark = ThemePrefs.resolveThemeMode(fragment.getActivity()) != 0;
        ChangelogDialog.newInstance(dark).show(fragment.getFragmentManager(), "changelog");
        // Returning false reports the click as not handled.
        return false;
    }
}
