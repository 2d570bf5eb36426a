/*
 * Opens the about dialog when its preference is clicked. It passes true as the dark flag when the
 * resolved theme mode of the fragment's activity is nonzero, and shows the dialog under the tag
 * "about_dialog".
 */
package com.brinelix.theme.fragment;

import android.preference.Preference;

import com.brinelix.theme.dialog.AboutDialog;
import com.brinelix.theme.util.ThemePrefs;

final class AboutClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    AboutClickListener(SettingsFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AboutDialog.newInstance(ThemePrefs.resolveThemeMode(fragment.getActivity()) != 0).show(fragment.getFragmentManager(), "about_dialog");
        // Returning false reports the click as not handled.
        return false;
    }
}
