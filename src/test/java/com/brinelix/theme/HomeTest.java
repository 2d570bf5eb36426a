/*
 * Robolectric tests of the home fragment. They check that cards follow the home_title array and
 * that each card's popup menu shares or opens the matching store page. They also check that the
 * expand button toggles the extra section, and that the shortcuts reach their sections with Back
 * and drawer Home returning to Home. Some shortcuts need background data, so the tests first wait
 * on IconState.iconsLoaded and WallpaperRepository.wallpapers.
 */
package com.brinelix.theme;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconState;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /**
     * Store page prefix; a home_link entry is appended to form a theme's page.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * The home fragment's view is looked up again on each use rather than kept.
     */
    static View home(MainActivity activity) {
        return activity.getFragmentManager().findFragmentByTag("home").getView();
    }

    /** A card per non-empty home_title; its menu shares the theme and opens its store page. */
    @Test
    public void cardsFollowTitlesAndMenuSharesAndOpensStore() {
        MainActivity activity = startMain();
        String[] titles = activity.getResources().getStringArray(R.array.home_title);
        String[] links = activity.getResources().getStringArray(R.array.home_link);
        // Ten card slots exist in the layout; slots past the titles or with empty titles must be
        // GONE.
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7,
                R.id.card8, R.id.card9, R.id.card10};
        int shown = 0;
        for (int i = 0; i < cards.length; i++) {
            ViewGroup card = (ViewGroup) home(activity).findViewById(cards[i]);
            if (i < titles.length && !titles[i].isEmpty()) {
                shown++;
                assertEquals(View.VISIBLE, card.getVisibility());
                assertEquals(titles[i], ((TextView) card.getChildAt(0)).getText().toString());
            } else {
                assertEquals(View.GONE, card.getVisibility());
            }
        }
        // With the current home_title resource exactly three cards show.
        assertEquals(3, shown);

        // The second card's menu acts on the second theme.
        home(activity).findViewById(R.id.Button2).performClick();
        idleFor(500);
        // The share entry's label is the drawer_share string.
        clickPopupItem(activity.getString(R.string.drawer_share));
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(titles[1], share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the store page of the second theme, e.g. STORE followed by
        // links[1].
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + links[1]));

        home(activity).findViewById(R.id.Button3).performClick();
        idleFor(500);
        clickPopupItem("Get it on Play");
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The third card's store entry opens the third link.
        assertEquals(STORE + links[2], store.getDataString());
    }

    /** The expand button shows the extra section; a second click collapses it to GONE at the animation's end. */
    @Test
    public void expandShowsAndCollapseHidesExtraSection() {
        MainActivity activity = startMain();
        View more = home(activity).findViewById(R.id.card_back_more);
        View expand = home(activity).findViewById(R.id.btn_expand);
        assertEquals(View.GONE, more.getVisibility());
        expand.performClick();
        idleFor(1000);
        assertEquals(View.VISIBLE, more.getVisibility());
        // A second click collapses; the view becomes GONE only when the animation ends, hence the
        // idle first.
        expand.performClick();
        idleFor(1000);
        assertEquals(View.GONE, more.getVisibility());
        expand.performClick();
        idleFor(1000);
        assertEquals(View.VISIBLE, more.getVisibility());
    }

    /** The four shortcuts open Apply, Icons, Request and Wallpapers; More opens the developer's store page. */
    @Test
    public void shortcutsOpenSectionsAndMoreOpensStore() {
        MainActivity activity = startMain();
        // The Icons and Wallpapers sections need their data loaded, so the test waits for both
        // before clicking.
        idleUntil(() -> IconState.iconsLoaded && WallpaperRepository.wallpapers != null);
        int[] shortcuts = {R.id.actions_apply, R.id.actions_icons, R.id.actions_request, R.id.actions_wallpaper};
        int[] names = {R.string.drawer_launcher, R.string.drawer_icons, R.string.drawer_request, R.string.drawer_wallpaper};
        String homeTitle = activity.getString(R.string.drawer_home);
        for (int i = 0; i < shortcuts.length; i++) {
            home(activity).findViewById(shortcuts[i]).performClick();
            idleFor(1000);
            assertEquals(activity.getString(names[i]), title(activity));
            // Back pops the section and the title must return to Home each time.
            activity.onBackPressed();
            idleFor(1000);
            assertEquals(homeTitle, title(activity));
        }

        // More opens the developer page held in play_store_dev_id.
        home(activity).findViewById(R.id.btn_more).performClick();
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.play_store_dev_id), store.getDataString());
    }

    /** After the Wallpapers shortcut, drawer Home returns Home. */
    @Test
    public void drawerHomeAfterWallpapersShortcutReturnsHome() {
        MainActivity activity = startMain();
        // The Wallpapers section needs the wallpaper list, so the test waits for it to load.
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        String homeTitle = activity.getString(R.string.drawer_home);
        home(activity).findViewById(R.id.actions_wallpaper).performClick();
        idleFor(1000);
        assertEquals(activity.getString(R.string.drawer_wallpaper), title(activity));
        clickDrawerItem(activity, homeTitle);
        idleFor(1000);
        assertEquals(homeTitle, title(activity));
        // Drawer Home must also clear the back stack left by the shortcut, not just reset the
        // title.
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
    }
}
