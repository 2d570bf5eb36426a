/*
 * Robolectric tests drive MainActivity into the wallpaper list, either through the drawer item or
 * a SET_WALLPAPER intent, and check which fragment ("wallpaper", "loading" or "retry") and title
 * appear. The outcome depends on three things: the manifest held in
 * WallpaperRepository.wallpapers, the TestApp wallpaper server, and the shadowed network state.
 * The static manifest and server are shared across tests, so any test that stops the server starts
 * it again on the same port inside a finally block. openWallpapers and loadedGrid are used in that
 * order: wait for the manifest, start the activity and click the item, then wait until every row
 * has its thumbnail.
 */
package com.brinelix.theme;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import wallpaperserver.WallpaperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperListTest extends AppTest {

    /**
     * Names the served first category is expected to hold; loadedGrid checks that the adapter
     * count equals its length (3) and that each name appears.
     */
    static final String[] FIRST_CATEGORY = {"Red", "Orange", "Yellow"};

    /** Starts the main screen once the manifest has arrived and opens the Wallpapers section. */
    static MainActivity openWallpapers() {
        // Waiting for the manifest first matters because with it null the drawer item leads to the
        // retry screen, as retryScreenUntilServerAnswers shows.
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        MainActivity activity = startMain();
        clickDrawerItem(activity, activity.getString(R.string.drawer_wallpaper));
        // Gives the fragment transaction and first layout time to run before callers look up the
        // "wallpaper" fragment.
        idleFor(1000);
        return activity;
    }

    /** The grid of the shown wallpaper list, once every row shows its name and server thumbnail. */
    static RecyclerView loadedGrid(MainActivity activity) {
        Fragment list = activity.getFragmentManager().findFragmentByTag("wallpaper");
        RecyclerView grid = (RecyclerView) list.getView().findViewById(R.id.recycler_view);
        // The count is checked before polling, so a wrong category fails at once instead of
        // waiting inside idleUntil.
        assertEquals(FIRST_CATEGORY.length, grid.getAdapter().getItemCount());
        idleUntil(() -> {
            for (String name : FIRST_CATEGORY) {
                View title = findText(grid, name);
                if (title == null) {
                    return false;
                }
                // The title's grandparent is the row; its image only counts as loaded once it is a
                // BitmapDrawable 100 pixels wide, which is what the server's thumbnails decode to
                // here.
                ImageView image = (ImageView) ((View) title.getParent().getParent()).findViewById(R.id.wall_image);
                if (!(image.getDrawable() instanceof BitmapDrawable)
                        || ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != 100) {
                    return false;
                }
            }
            return true;
        });
        return grid;
    }

    /** The Wallpapers item shows the first category with names and thumbnails; Columns re-lays it in 3 columns. */
    @Test
    public void sectionShowsGridAndColumnsChoiceRelaysIt() {
        MainActivity activity = openWallpapers();
        assertEquals(activity.getString(R.string.drawer_wallpaper), title(activity));
        RecyclerView grid = loadedGrid(activity);
        // Two columns is the span count before any choice is made.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        activity.toolbar.getMenu().performIdentifierAction(R.id.menu_item_columns, 0);
        idleFor(500);
        // The columns choice dialog is looked up under the fragment tag "changelog", the tag the
        // activity shows it with.
        Dialog dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("changelog")).getDialog();
        ListView options = findList(dialog.getWindow().getDecorView());
        // The test expects the option at position 2 to give the 3 columns asserted below.
        options.performItemClick(null, 2, 2);
        findText(dialog.getWindow().getDecorView(), activity.getString(R.string.okay)).performClick();
        idleFor(500);

        // The grid is fetched and waited on again because the re-layout rebinds its rows.
        grid = loadedGrid(activity);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    /** The SET_WALLPAPER intent shows the loading screen, then the same list after 3000 ms. */
    @Test
    public void setWallpaperIntentShowsListAfterLoading() {
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        // Through this intent the "loading" fragment shows first and no list exists yet; the list
        // only appears after the 3000 ms wait.
        MainActivity activity = startMain(new Intent("android.intent.action.SET_WALLPAPER"));
        assertNotNull(activity.getFragmentManager().findFragmentByTag("loading"));
        assertNull(activity.getFragmentManager().findFragmentByTag("wallpaper"));
        idleFor(3000);
        loadedGrid(activity);
    }

    /** Retry: with no list the retry screen shows; retry while the server is down shows it again, once up the list. */
    @Test
    public void retryScreenUntilServerAnswers() throws Exception {
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        MainActivity activity = startMain();
        // Clearing the manifest after start makes the drawer click find no list; the port is kept
        // so the server can return on the same address.
        WallpaperRepository.wallpapers = null;
        int port = TestApp.server.port();
        TestApp.server.stop();
        try {
            clickDrawerItem(activity, activity.getString(R.string.drawer_wallpaper));
            idleFor(1000);
            assertEquals(activity.getString(R.string.retry), title(activity));
            Fragment retry = activity.getFragmentManager().findFragmentByTag("retry");
            retry.getView().findViewById(R.id.button_retry).performClick();
            // The retry fails while the server is down: the manifest stays null, and a new "retry"
            // fragment replaces the old one, as assertNotSame checks.
            idleFor(5000);
            assertNull(WallpaperRepository.wallpapers);
            Fragment again = activity.getFragmentManager().findFragmentByTag("retry");
            assertNotSame(retry, again);
            assertEquals(activity.getString(R.string.retry), title(activity));
        } finally {
            // Restarts in finally so the second retry below and later tests reach a server even if
            // an assertion above fails.
            TestApp.server = WallpaperServer.start(port);
        }
        activity.getFragmentManager().findFragmentByTag("retry").getView().findViewById(R.id.button_retry).performClick();
        // The retry reloads the manifest; after it arrives, 5000 ms more lets the list replace the
        // retry screen.
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        idleFor(5000);
        assertEquals(activity.getString(R.string.drawer_wallpaper), title(activity));
        loadedGrid(activity);
    }

    /** A manifest with no wallpapers shows the retry screen, after SET_WALLPAPER's loading and from the drawer. */
    @Test
    public void emptyManifestShowsRetryScreen() throws Exception {
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        int port = TestApp.server.port();
        TestApp.server.stop();
        // A server over an empty temporary directory serves a manifest with no wallpapers, which
        // the size check of 0 below confirms.
        TestApp.server = WallpaperServer.start(port, Files.createTempDirectory("walls").toFile());
        try {
            WallpaperRepository.wallpapers = null;
            ThemeApp.loadWallpaperManifest(); // as at the app's start
            idleUntil(() -> WallpaperRepository.wallpapers != null);
            assertEquals(0, WallpaperRepository.wallpapers.size());
            MainActivity activity = startMain(new Intent("android.intent.action.SET_WALLPAPER"));
            idleFor(3000);
            // An empty manifest is treated like a missing one: after the loading screen the retry
            // screen shows instead of a list.
            assertEquals(activity.getString(R.string.retry), title(activity));
            assertNotNull(activity.getFragmentManager().findFragmentByTag("retry"));

            clickDrawerItem(activity, activity.getString(R.string.drawer_wallpaper));
            idleFor(1000);
            assertEquals(activity.getString(R.string.retry), title(activity));
        } finally {
            // Stops the empty server and brings back the default one on the same port for the
            // other tests.
            TestApp.server.stop();
            TestApp.server = WallpaperServer.start(port);
        }
    }

    /** Offline: the Wallpapers item and the SET_WALLPAPER intent show the no-connection dialog instead. */
    @Test
    public void noNetworkShowsNoConnectionDialog() {
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        MainActivity activity = startMain();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadowed ConnectivityManager reports being offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        String noConnection = activity.getString(R.string.noconnection);

        clickDrawerItem(activity, activity.getString(R.string.drawer_wallpaper));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), noConnection));
        assertNull(activity.getFragmentManager().findFragmentByTag("wallpaper"));
        dialog.dismiss();

        MainActivity fromIntent = startMain(new Intent("android.intent.action.SET_WALLPAPER"));
        // Checking that it is a different dialog proves the intent path opened its own
        // no-connection dialog rather than the dismissed one being found again.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), noConnection));
        assertNull(fromIntent.getFragmentManager().findFragmentByTag("loading"));
    }

    /** The first ListView under root, or null. */
    static ListView findList(View root) {
        // Depth-first, checking a view before its children, so the first ListView in child order
        // wins.
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
