/*
 * Clears the app's wallpaper folder when its settings preference is clicked and confirms this with
 * a long snackbar over the activity's content view. It then rewrites the preference summary with
 * the folder size measured after the clear.
 */
package com.brinelix.theme.fragment;

import android.preference.Preference;
import android.support.design.widget.Snackbar;

import com.brinelix.theme.ThemeApp;

final class DirectoryClearListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;
    final Preference preference;

    DirectoryClearListener(SettingsFragment frag, Preference preference) {
        fragment = frag;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only the preference passed to the constructor triggers the clear; clicks on other
        // preferences fall through to return false.
        if (preference.equals(this.preference)) {
            ThemeApp.clearWallpaperFolder();
            // show snackbar to notify user of the clear
            Snackbar.make(fragment.getActivity().findViewById(android.R.id.content), "Directory Cleared Successfully", Snackbar.LENGTH_LONG).show();
            // update the summary to show new folder size

            long folderSize = ThemeApp.getWallpaperFolderSize();
            // The text matches SettingsFragment.onCreate, so an emptied folder reads "Currently: 0
            // B".
            String fSize = "Clear local app directory content. Currently: " + SettingsFragment.formatSize(folderSize);

            this.preference.setSummary(fSize);
        }
        return false;
    }
}
