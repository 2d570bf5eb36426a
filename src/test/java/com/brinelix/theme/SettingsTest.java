/*
 * Drives the settings screen through its preferences and dialogs. openSettings() goes the way a
 * user does, from the main screen's drawer, and builds SettingsActivity from the intent that click
 * recorded. click() calls a preference's click listener directly, and choose() then answers the
 * single-choice dialog the listener opened, so choose must follow a click that shows such a
 * dialog. find() and write() support the view search and the file-size checks.
 */
package com.brinelix.theme;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconState;
import com.brinelix.theme.util.ThemePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /** Opens Settings from the drawer of a started main screen. */
    static SettingsActivity openSettings() {
        MainActivity main = startMain();
        clickDrawerItem(main, main.getString(R.string.drawer_settings));
        Intent intent = nextStarted(main);
        // The drawer entry must target SettingsActivity; the intent is only recorded, so the
        // activity is built from it here.
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idleFor(500);
        return settings;
    }

    static Preference click(SettingsActivity settings, int key) {
        // The preferences sit in the PreferenceFragment placed in content_frame and are looked up
        // by their key strings.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content_frame);
        Preference pref = fragment.findPreference(settings.getString(key));
        // The listener is called directly rather than through a list row, so a preference with no
        // click listener fails here with a NullPointerException.
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
        idleFor(500);
        return pref;
    }

    /** Picks the row at index in the latest single-choice dialog, then presses its "Choose" button. */
    static void choose(int index) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = find(root, ListView.class);
        // getChildAt counts only the rows the list has created, so index must be a row that is
        // present; the same index serves as row, position and id.
        list.performItemClick(list.getChildAt(index), index, index);
        // The confirm button is found by its literal label, not by a string resource.
        findText(root, "Choose").performClick();
        idleFor(500);
    }

    static <T extends View> T find(View root, Class<T> type) {
        // The root is checked first, then its children depth first; the first match in that order
        // wins, and null means there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void write(File file, int size) throws IOException {
        // Missing folders are created first, and the file is then filled with size zero bytes,
        // replacing any earlier content.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /** Theme choice Dark stores the choice and sets night mode. */
    @Test
    public void darkThemeChoiceSetsNightMode() {
        SettingsActivity settings = openSettings();
        click(settings, R.string.pref_theme);
        // Index 1 picks Dark, which getAppTheme reads back as 1.
        choose(1);
        assertEquals(1, ThemePrefs.getAppTheme(settings));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** Cache and wallpaper folder sizes are shown from the files present, and clearing empties them. */
    @Test
    public void cacheAndFolderShowSizesAndClear() throws IOException {
        MainActivity main = startMain();
        File cached = new File(main.getCacheDir(), "test.bin");
        File wallpaper = new File(Environment.getExternalStorageDirectory(), "Brinelix/DewFree/wallpapers/test.png");
        // The files are written before SettingsActivity is built, so the size summaries set up
        // with it already count them.
        write(cached, 1500);
        write(wallpaper, 2500000);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idleFor(500);
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content_frame);
        // Sizes are shown in units of 1000: 1500 bytes reads 1.5 kB, and 2,500,000 bytes reads 2.5
        // MB.
        assertEquals("Clear locally cached image content. Currently: 1.5 kB",
                fragment.findPreference(settings.getString(R.string.pref_cache)).getSummary().toString());
        assertEquals("Clear local app directory content. Currently: 2.5 MB",
                fragment.findPreference(settings.getString(R.string.pref_directory)).getSummary().toString());

        // The click deletes the cached file and refreshes the summary to 0 B without reopening the
        // screen.
        Preference cache = click(settings, R.string.pref_cache);
        assertFalse(cached.exists());
        assertEquals("Clear locally cached image content. Currently: 0 B", cache.getSummary().toString());
        Preference folder = click(settings, R.string.pref_directory);
        assertFalse(wallpaper.exists());
        assertEquals("Clear local app directory content. Currently: 0 B", folder.getSummary().toString());
    }

    /** FAQ opens with its title and Back returns to Settings; changelog and about open their dialogs. */
    @Test
    public void faqChangelogAndAboutOpen() {
        SettingsActivity settings = openSettings();
        click(settings, R.string.pref_faq);
        assertEquals(settings.getString(R.string.drawer_faq), settings.toolbar.getTitle().toString());
        assertNotNull(settings.getFragmentManager().findFragmentByTag("faq"));
        // Back pops the FAQ fragment and restores the Settings title without finishing the
        // activity.
        settings.onBackPressed();
        idleFor(500);
        assertEquals(settings.getString(R.string.drawer_settings), settings.toolbar.getTitle().toString());
        assertNull(settings.getFragmentManager().findFragmentByTag("faq"));
        assertFalse(settings.isFinishing());

        // Waits for the icon catalogue to finish loading before the changelog and about dialogs
        // are opened.
        idleUntil(() -> IconState.iconsLoaded);
        // Each pair holds a preference key and a text that must appear in the dialog that
        // preference opens.
        int[][] dialogs = {{R.string.pref_changelog, R.string.changelog}, {R.string.pref_about, R.string.dialog_about}};
        for (int[] dialog : dialogs) {
            click(settings, dialog[0]);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertNotNull(findText(shown.getWindow().getDecorView(), settings.getString(dialog[1])));
            shown.dismiss();
        }
    }

    /** Remove-icon option 0 disables the licence entry component, another option enables it again. */
    @Test
    public void removeIconTogglesLicenseEntry() {
        SettingsActivity settings = openSettings();
        PackageManager pm = settings.getPackageManager();
        ComponentName entry = new ComponentName(settings, LicenseActivity.class);
        click(settings, R.string.pref_remove);
        // Option 0 disables the LicenseActivity component, the launcher entry that LaunchTest
        // resolves; option 1 enables it again.
        choose(0);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(entry));
        click(settings, R.string.pref_remove);
        choose(1);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(entry));
    }
}
