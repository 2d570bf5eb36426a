/*
 * Robolectric tests for the icons section and its search provider. The drawer opens the
 * "iconsfrag" fragment, whose ViewPager pages are its child fragments, and a grid tap opens
 * "icon_dialog". IconSuggestionProvider answers suggestion queries and VIEW intents on its content
 * URIs. IconLoadTask builds the seven sections that IconCache holds. Every test waits on
 * IconState.iconsLoaded before reading IconCache or querying the provider, since both rely on the
 * loaded catalogue.
 */
package com.brinelix.theme.core.icon;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AppTest;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.fragment.adapters.IconEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IconsTest extends AppTest {

    /**
     * Base content URI of the suggestion provider; the suggestion and VIEW paths below are built
     * on it.
     */
    static final String ICONS = "content://" + IconSuggestionProvider.AUTHORITY;

    /** The grid of one tab of the icons page, whose pages are the icons fragment's own. */
    public static RecyclerView grid(Activity activity, int tab) {
        // Each page lives in the icons fragment's child manager under a switcher tag built from
        // the pager's id and the tab index.
        View page = activity.getFragmentManager().findFragmentByTag("iconsfrag").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).getView();
        return (RecyclerView) page.findViewById(R.id.recycler_view);
    }

    /** Runs a suggestion query as the SearchView does. */
    public static Cursor suggest(String typed) {
        // The path and limit parameter follow the form the SearchView suggestion query uses, with
        // the typed text as the last path segment.
        return RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse(ICONS + "/search_suggest_query/" + typed + "?limit=50"), null, null, null, null);
    }

    /** The VIEW intent the search UI sends for the suggestion row the cursor is on. */
    public static Intent viewIntent(Cursor row) {
        // The row's suggest_intent_data_id is appended to /icons/ to form the URI the activity
        // receives.
        String id = row.getString(row.getColumnIndexOrThrow("suggest_intent_data_id"));
        return new Intent(Intent.ACTION_VIEW, Uri.parse(ICONS + "/icons/" + id));
    }

    public static void assertDialogShows(Activity activity, String name) {
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("icon_dialog");
        // The VIEW intent path puts the dialog in the activity's own manager; if neither manager
        // has it, the dereference below throws and the test fails.
        if (dialog == null) { // a grid tap shows it among the icons page's own fragments
            dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("iconsfrag")
                    .getChildFragmentManager().findFragmentByTag("icon_dialog");
        }
        assertNotNull(findText(dialog.getDialog().getWindow().getDecorView(), name));
    }

    /** The Icons item shows seven tabs with the catalogue's icons; a tap opens the icon dialog with the name. */
    @Test
    public void iconsShowSevenTabsAndTapOpensDialog() {
        MainActivity activity = startMain();
        idleUntil(() -> IconState.iconsLoaded);
        clickDrawerItem(activity, activity.getString(R.string.drawer_icons));
        idleFor(2000);
        // The tab strip is moved into the app bar while the icons page shows;
        // iconsLeftBeforeSetupReturnsHome checks that it is detached otherwise.
        assertSame(activity.appBar, activity.tabLayout.getParent());
        int[] titles = {R.string.icon_section1, R.string.icon_section2, R.string.icon_section3, R.string.icon_section4,
                R.string.icon_section5, R.string.icon_section6, R.string.icon_section7};
        assertEquals(7, activity.tabLayout.getTabCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(activity.getString(titles[i]), String.valueOf(activity.tabLayout.getTabAt(i).getText()));
        }
        RecyclerView grid = grid(activity, 1);
        // Tab index 1 is section 2, so its grid must hold exactly that section's icons; its first
        // icon is expected to be Phone Dialer.
        assertEquals(IconCache.section2Icons.size(), grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleFor(500);
        assertDialogShows(activity, "Phone Dialer");
    }

    /** Icons opened again, after Back, shows its pages with their icons again. */
    @Test
    public void iconsOpenedAgainShowPages() {
        MainActivity activity = startMain();
        idleUntil(() -> IconState.iconsLoaded);
        // Opens the section twice, with Back in between, so the second opening must build its
        // pages afresh.
        for (int opening = 0; opening < 2; opening++) {
            clickDrawerItem(activity, activity.getString(R.string.drawer_icons));
            idleFor(2000);
            ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
            assertTrue(pager.getChildCount() > 0);
            assertSame(pager, grid(activity, 0).getParent());
            assertEquals(IconCache.section1Icons.size(), grid(activity, 0).getAdapter().getItemCount());
            activity.onBackPressed();
            idleFor(1000);
        }
    }

    /** Icons left at once, before its pages are set up, returns Home and its deferred setup stays undone. */
    @Test
    public void iconsLeftBeforeSetupReturnsHome() {
        MainActivity activity = startMain();
        idleUntil(() -> IconState.iconsLoaded);
        clickDrawerItem(activity, activity.getString(R.string.drawer_icons));
        // Back is pressed with no idling, before the deferred page setup can run; after the 2000
        // ms wait the title is Home and the tab strip has no parent.
        activity.onBackPressed();
        idleFor(2000);
        assertEquals(activity.getString(R.string.drawer_home), title(activity));
        assertNull(activity.tabLayout.getParent());
    }

    /** A suggestion query for part of a name finds the icon; its VIEW intent opens the dialog. */
    @Test
    public void suggestionFindsIconAndItsViewIntentOpensDialog() {
        // The controller is kept so a later VIEW intent can be delivered to the running activity
        // through newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        idleUntil(() -> IconState.iconsLoaded);
        // The fragment "manag" matches exactly one catalogue name, File Manager.
        Cursor row = suggest("manag");
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("File Manager", row.getString(row.getColumnIndexOrThrow("suggest_text_1")));
        controller.newIntent(viewIntent(row));
        idleFor(500);
        assertDialogShows(controller.get(), "File Manager");
    }

    /** Loader rules: names without a drawable are skipped, display names, non-null sections, icons is their union. */
    @Test
    public void loaderResolvesNamesAndJoinsSections() {
        idleUntil(() -> IconState.iconsLoaded);
        ArrayList<IconEntry> union = new ArrayList<>();
        for (ArrayList<IconEntry> section : Arrays.asList(IconCache.section1Icons, IconCache.section2Icons,
                IconCache.section3Icons, IconCache.section4Icons, IconCache.section5Icons, IconCache.section6Icons,
                IconCache.section7Icons)) {
            assertNotNull(section);
            union.addAll(section);
        }
        assertEquals(union, IconCache.icons);
        // The catalogue holds 18 icons, and IconCache.icons equals the seven sections joined in
        // order.
        assertEquals(18, union.size());

        final Context app = RuntimeEnvironment.getApplication();
        final Resources base = app.getResources();
        // This Resources subclass makes section 1 list one name with no drawable plus
        // file_manager, and every other section list nothing.
        final Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String[] getStringArray(int id) {
                return id == R.array.icon_section1 ? new String[]{"no_such_icon", "file_manager"} : new String[0];
            }
        };
        // The context is set directly and doInBackground runs on this thread, so result index 0 is
        // section 1 with no task execution involved.
        IconLoadTask task = new IconLoadTask();
        task.context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return res;
            }
        };
        ArrayList<IconEntry> first = task.doInBackground().get(0);
        // no_such_icon is dropped; file_manager comes back named File Manager, carrying the same
        // drawable id the real resources resolve.
        assertEquals(1, first.size());
        assertEquals("File Manager", first.get(0).name);
        assertEquals(base.getIdentifier("file_manager", "drawable", app.getPackageName()), first.get(0).resId);
    }

    /** Provider rules: no match gives no rows; an unknown icon id shows the not-found snackbar. */
    @Test
    public void unmatchedQueryIsEmptyAndUnknownIconIsNotFound() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        idleUntil(() -> IconState.iconsLoaded);
        // An unmatched query returns a cursor with zero rows, not null, because getCount is called
        // on it.
        assertEquals(0, suggest("qqq").getCount());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ICONS + "/icons/12345")));
        idleFor(500);
        assertNull(controller.get().getFragmentManager().findFragmentByTag("icon_dialog"));
        // The unknown id 12345 opens no dialog; instead the not-found text appears in a snackbar
        // under the window's decor view.
        assertNotNull(findText(controller.get().getWindow().getDecorView(), controller.get().getString(R.string.icon_dialog_not_found)));
    }
}
