/*
 * Opens the app theme dialog under the tag "app_theme" when its preference is clicked. A nonzero
 * resolved theme mode for the settings fragment's activity is passed as true.
 */
package com.brinelix.theme.fragment;

import android.preference.Preference;

import com.brinelix.theme.dialog.ThemeDialog;
import com.brinelix.theme.util.ThemePrefs;

final class AppThemeClickListener implements Preference.OnPreferenceClickListener {
     final SettingsFragment fragment;

    AppThemeClickListener(SettingsFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ThemeDialog.newInstance(ThemePrefs.resolveThemeMode(fragment.getActivity()) != 0).show(fragment.getFragmentManager(), "app_theme");
        // Returning false reports the click as not handled.
        return false;
    }
}
