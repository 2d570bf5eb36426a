/*
 * Clears the app cache when its settings preference is clicked and confirms this with a long
 * snackbar over the activity's content view. It then rewrites the preference summary with the
 * cache size read again after the clear.
 */
package com.brinelix.theme.fragment;

import android.preference.Preference;
import android.support.design.widget.Snackbar;

import com.brinelix.theme.ThemeApp;

final class CacheClearListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;
    final Preference preference;

    CacheClearListener(SettingsFragment frag, Preference preference) {
        fragment = frag;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only the preference given to the constructor triggers the clear; any other preference is
        // ignored, and false is returned either way.
        if (preference.equals(this.preference)) {
            ThemeApp.clearCache(fragment.getActivity());
            // show snackbar to notify user of the clear, then display the new size in the summary
            Snackbar.make(fragment.getActivity().findViewById(android.R.id.content), "Cache Cleared Successfully", Snackbar.LENGTH_LONG).show();

            long cacheSize = ThemeApp.getCacheSize();
            // This matches the text SettingsFragment.onCreate builds, so the summary reads the
            // same before and after a clear; 1500 bytes gives "1.5 kB".
            String cSize = "Clear locally cached image content. Currently: " + SettingsFragment.formatSize(cacheSize);

            this.preference.setSummary(cSize);
        }
        return false;
    }
}
