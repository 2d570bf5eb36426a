/*
 * Builds the settings screen from R.xml.preferences. It fills the version summary and the cache
 * and folder size summaries, and attaches one click listener to each actionable preference. The
 * listeners receive this fragment to reach its activity and fragment manager. The cache and
 * directory listeners also receive their own preference so they can refresh its summary through
 * formatSize after clearing.
 */
package com.brinelix.theme.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.ThemeApp;
import com.brinelix.theme.TrackerTarget;

// Settings fragment based on PreferenceFragment
public final class SettingsFragment extends PreferenceFragment {

    // Formats the size of the cache or directory to a displayable string format
    public static String formatSize(long size) {
        // This empty prefix only serves to make the unit letter below a String.
        String toot = "";
        String hat;
        // Values under 1000, including 0 and any negative value, print as plain bytes: 999 gives
        // "999 B".
        if (size < 1000) {
            hat = size + " B";
        } else {
            // exp is the power of 1000 below the size: 1500 gives log(1500)/log(1000) ≈ 1.06, so
            // exp is 1.
            int exp = (int) (Math.log(size) / Math.log(1000));
            // exp 1 picks 'k' and exp 2 picks 'M', so 2500000 yields "2.5 MB" after the format
            // below.
            hat = toot + ("kMGTPE").charAt(exp - 1);
            // The size is divided by 1000^exp and shown with one decimal; 1500 becomes "1.5 kB".
            // The decimal separator follows the default locale.
            hat = String.format("%.1f %sB", size / Math.pow(1000, exp), hat);
        }
        return hat;
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracker appTracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        appTracker.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("settings").build());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // themetype 0 sets the light background and 1 the dark one; any other value keeps the base
        // view's background.
        if (getResources().getInteger(R.integer.themetype) == 0) {
            view.setBackgroundColor(this.getResources().getColor(R.color.back_material_light));
        }
        if (getResources().getInteger(R.integer.themetype) == 1) {
            view.setBackgroundColor(this.getResources().getColor(R.color.back_material_dark));
        }
        return view;
    }

    // Load the XML from res/xml/preferences.xml
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findPreference below depends on these keys being defined in this resource; a
        // missing key would return null and fail when that preference is used.
        addPreferencesFromResource(R.xml.preferences);
        // Grab the preference category
        PreferenceCategory category = (PreferenceCategory) findPreference("category_second");
        // Grab preferences
        Preference cache = findPreference(this.getString(R.string.pref_cache));
        Preference directory = findPreference(this.getString(R.string.pref_directory));
        Preference version = findPreference(this.getString(R.string.pref_version));

        Preference remove = findPreference(this.getString(R.string.pref_remove));
        Preference changelog = findPreference(this.getString(R.string.pref_changelog));
        Preference theme = findPreference(this.getString(R.string.pref_theme));
        Preference faq = findPreference(this.getString(R.string.pref_faq));
        Preference about = findPreference(this.getString(R.string.pref_about));

        // Hide the theme option when the theme type is fixed to light or dark
        if ((getResources().getInteger(R.integer.themetype) == 0) | getResources().getInteger(R.integer.themetype) == 1) {
            // theme still refers to the removed object, so attaching its listener further down
            // does not fail.
            category.removePreference(theme);
        }
        // Packageinfo contains version name
        String ver = null;
        PackageInfo pInfo = null;
        final PackageManager pm = getActivity().getPackageManager();
        if (pm != null) {
            try {
                pInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
                // ver remains null when the package manager is null or the lookup throws, and the
                // version summary is then set to null.
                ver = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                Crashlytics.getInstance().core.logException(ex);
            }
        }

        // Set the version summary to reflect version name property
        version.setSummary(ver);

        // Calculate cacheSize and wallpaper directory folderSize sizes and report back in appropriate string format
        long cacheSize = ThemeApp.getCacheSize();
        // The sizes are read once at creation; afterwards only the clear listeners update these
        // summaries.
        long folderSize = ThemeApp.getWallpaperFolderSize();
        String cSize = "Clear locally cached image content. Currently: " + formatSize(cacheSize);
        String fSize = "Clear local app directory content. Currently: " + formatSize(folderSize);
        cache.setSummary(cSize);
        directory.setSummary(fSize);

        // Set listeners for custom preferences
        cache.setOnPreferenceClickListener(new CacheClearListener(this, cache));

        // The listener also receives the preference so it can compare clicks against it and
        // rewrite its summary after a clear.
        directory.setOnPreferenceClickListener(new DirectoryClearListener(this, directory));

        faq.setOnPreferenceClickListener(new FaqClickListener(this));

        theme.setOnPreferenceClickListener(new AppThemeClickListener(this));

        changelog.setOnPreferenceClickListener(new ChangelogClickListener(this));

        remove.setOnPreferenceClickListener(new RemoveClickListener(this));

        about.setOnPreferenceClickListener(new AboutClickListener(this));
    }

}
