/*
 * Robolectric tests of choosing and applying a launcher theme. A Nova package is installed before
 * each test. The tests reach the launcher list from the drawer or by showing the fragment
 * directly, open ApplyActivity with name and installed extras, and press its floating button. They
 * then check the intent that starts, the broadcast, toast or dialog that follows, and that no
 * activity starts when none should. The helpers at the bottom build that intent, start the
 * activity and idle, and register package records with or without a launcher activity.
 */
package com.brinelix.theme;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.fragment.LauncherFragment;
import com.brinelix.theme.util.LauncherThemer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest extends AppTest {

    /**
     * Package installed by installNova and expected as the target package of the apply intent.
     */
    static final String NOVA = "com.teslacoilsw.launcher";
    /**
     * The app's own package, which every apply path passes to the launcher as the icon theme to
     * use.
     */
    static final String SELF = "com.brinelix.dewfreetheme";

    /**
     * Runs before every test, so Nova is always seen as installed while the other launchers stay
     * uninstalled unless a test adds them.
     */
    @Before
    public void installNova() {
        install(NOVA);
    }

    /** Apply lists launchers (installed first, with its apply button); Nova's detail screen applies; Back leaves. */
    @Test
    public void listOpensDetailWhoseButtonAppliesAndBackLeaves() {
        MainActivity main = startMain();
        clickDrawerItem(main, main.getString(R.string.drawer_launcher));
        // Lets the fragment transaction and the RecyclerView layout finish, so the rows exist as
        // children.
        idleFor(1000);
        RecyclerView list = (RecyclerView) main.getFragmentManager().findFragmentByTag("launcher").getView()
                .findViewById(R.id.recycler_view);
        // One row per launcher_titles entry, whether installed or not.
        assertEquals(main.getResources().getStringArray(R.array.launcher_titles).length, list.getAdapter().getItemCount());
        View nova = list.getChildAt(0);
        assertEquals("Nova", ((TextView) nova.findViewById(R.id.launcher_title)).getText().toString());
        assertEquals(View.VISIBLE, nova.findViewById(R.id.apply).getVisibility());
        // The second launcher is not installed in this test, so its apply button is hidden but
        // still takes its space.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.apply).getVisibility());

        // The click is repeated on every pass until an activity start is queued; peek leaves that
        // intent in place for nextStarted below.
        idleUntil(() -> {
            nova.performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent open = nextStarted(main);
        assertEquals(ApplyActivity.class.getName(), open.getComponent().getClassName());
        // startApply runs the whole create-to-resume setup and then idles for a second.
        ApplyActivity apply = startApply(open);
        assertEquals("Nova", String.valueOf(((CollapsingToolbarLayout) apply.findViewById(R.id.collapsing_toolbar)).getTitle()));
        RecyclerView cards = (RecyclerView) apply.findViewById(R.id.recycler_view);
        // Five cards on Nova's detail screen, one of which shows the installed status text.
        assertEquals(5, cards.getAdapter().getItemCount());
        assertNotNull(findText(cards, apply.getString(R.string.launcher_installed)));

        // For an installed launcher fab1 applies the theme by starting an intent aimed at that
        // launcher's package.
        apply.findViewById(R.id.fab1).performClick();
        Intent sent = nextStarted(apply);
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", sent.getAction());
        assertEquals(NOVA, sent.getPackage());
        assertEquals(SELF, sent.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        // Back must finish the detail activity once its delayed work has run.
        apply.onBackPressed();
        idleFor(1000);
        assertTrue(apply.isFinishing());
    }

    /** A launcher that is not installed gets its store page; CM12 not installed shows its dialog. */
    @Test
    public void notInstalledOpensStoreAndCm12ShowsDialog() {
        // With installed set to false the same button sends the user to the launcher's store page
        // instead.
        ApplyActivity adw = startApply(applyIntent("ADW", false));
        assertNotNull(findText(adw.findViewById(R.id.recycler_view), adw.getString(R.string.launcher_notinstalled)));
        adw.findViewById(R.id.fab1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.adw.launcher", nextStarted(adw).getDataString());

        // The CM12 name is read from the app's string resource and passed as the launcher name.
        ApplyActivity cm12 = startApply(applyIntent(RuntimeEnvironment.getApplication().getString(R.string.launcher_cm12), false));
        cm12.findViewById(R.id.fab1).performClick();
        // A short idle lets the dialog show; no activity is started for CM12.
        idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), cm12.getString(R.string.launcher_na_cm12)));
        assertNull(nextStarted(cm12));
    }

    /** An installed launcher whose theme action no app takes says it is not available instead of crashing. */
    @Test
    public void unhandledThemeActionSaysNotAvailable() {
        // ADW is registered with no activity, so nothing can handle its theme action.
        install("org.adw.launcher");
        // With activity checking on, Robolectric throws when a started intent resolves to no
        // activity, so this test only passes if the app catches that and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ApplyActivity adw = startApply(applyIntent("ADW", true));
        adw.findViewById(R.id.fab1).performClick();
        assertEquals(adw.getString(R.string.launcher_na), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(adw));
    }

    /** The alternate list shows the same launchers with their state; its menu offers the store, its apply applies. */
    @Test
    public void alternateListMenuOpensStoreAndApplyApplies() {
        MainActivity main = startMain();
        // Shows LauncherFragment under a second tag, giving the alternate list layout without the
        // drawer.
        main.showFragment(new LauncherFragment(), "launcher_alt", main.getString(R.string.drawer_launcher));
        idleFor(1000);
        RecyclerView list = (RecyclerView) main.getFragmentManager().findFragmentByTag("launcher_alt").getView()
                .findViewById(R.id.recycler_view);
        assertEquals(main.getResources().getStringArray(R.array.launcher_titles).length, list.getAdapter().getItemCount());
        View nova = list.getChildAt(0);
        // The second row is Action, which is not installed, so it reads Not Installed.
        View action = list.getChildAt(1);
        assertNotNull(findText(nova, "Nova"));
        assertNotNull(findText(nova, "Installed"));
        assertNotNull(findText(action, "Action"));
        assertNotNull(findText(action, "Not Installed"));

        // The row's overflow button opens a PopupMenu; clickPopupItem picks from its list window.
        action.findViewById(R.id.launcher_menu).performClick();
        idleFor(100);
        clickPopupItem("Get it on Play");
        // This menu opens the store with the market scheme, unlike the https page in the detail
        // screen.
        assertEquals("market://details?id=com.actionlauncher.playstore", nextStarted(main).getDataString());

        nova.findViewById(R.id.launcher_apply).performClick();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", nextStarted(main).getAction());
    }

    /** Rules: install status strings; launch-intent launchers (Action, GO) start their launcher with the theme. */
    @Test
    public void launcherThemerRules() {
        Context context = RuntimeEnvironment.getApplication();
        // getInstallStatus answers by whether the package is known to the package manager.
        assertEquals(context.getString(R.string.installed), LauncherThemer.getInstallStatus(context, NOVA));
        assertEquals(context.getString(R.string.notinstalled), LauncherThemer.getInstallStatus(context, "org.adw.launcher"));

        MainActivity main = startMain();
        // Action and GO are applied by launching the launcher itself, so they need a launcher
        // activity to be found.
        installLaunchable("com.actionlauncher.playstore");
        LauncherThemer.applyThemeToLauncher(main, "Action");
        Intent action = nextStarted(main);
        assertEquals("com.actionlauncher.playstore", action.getComponent().getPackageName());
        assertEquals(SELF, action.getStringExtra("apply_icon_pack"));

        installLaunchable("com.gau.go.launcherex");
        LauncherThemer.applyThemeToLauncher(main, "GO");
        assertEquals("com.gau.go.launcherex", nextStarted(main).getComponent().getPackageName());
        // GO is also sent a broadcast; the most recent one recorded is checked.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent go = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", go.getAction());
        assertEquals(SELF, go.getStringExtra("pkgname"));
    }

    /**
     * Explicit intent to ApplyActivity with the launcher name and installed flag as extras.
     */
    static Intent applyIntent(String name, boolean installed) {
        return new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class)
                .putExtra("extra_name", name).putExtra("extra_installed", installed);
    }

    static ApplyActivity startApply(Intent intent) {
        ApplyActivity activity = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
        idleFor(1000);
        return activity;
    }

    /**
     * Registers only a package record with no activities, so the package counts as installed but
     * cannot be launched.
     */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs the package with a launcher activity, so getLaunchIntentForPackage finds it. */
    static void installLaunchable(String pkg) {
        install(pkg);
        // Home activity named after the package, e.g. com.gau.go.launcherex.Main.
        ComponentName home = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(home);
        // MAIN plus LAUNCHER is the pair getLaunchIntentForPackage matches.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(home, filter);
    }
}
