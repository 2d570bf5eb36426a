package com.brinelix.theme;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconCache;
import com.brinelix.theme.core.icon.IconState;
import com.brinelix.theme.core.icon.IconsTest;
import com.brinelix.theme.fragment.adapters.IconEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickerTest extends AppTest {

    /** Taps an icon of a tab once the icons page has set up its pager. */
    static void tapIcon(MainActivity activity, int tab, int position) {
        idleFor(1500);
        IconsTest.grid(activity, tab).findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(500);
    }

    /** The activity ended with RESULT_OK, the icon's bitmap under "icon" and its resource as data. */
    static void assertReturned(Activity activity, IconEntry icon) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Bitmap bitmap = result.getParcelableExtra("icon");
        Drawable drawable = activity.getResources().getDrawable(icon.resId);
        assertEquals(drawable.getIntrinsicWidth(), bitmap.getWidth());
        assertEquals(drawable.getIntrinsicHeight(), bitmap.getHeight());
        assertTrue(result.getData().toString().endsWith("/" + icon.resId));
    }

    /** ACTION_PICK_ICON before the catalogue is loaded shows the loading page, then the icons; a tap returns that icon. */
    @Test
    public void pickIconReturnsTappedIcon() {
        idleUntil(() -> IconState.iconsLoaded);
        ArrayList<IconEntry> icons = IconCache.icons;
        IconCache.icons = null;
        MainActivity activity = startMain(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"));
        assertNotNull(activity.getFragmentManager().findFragmentByTag("loading"));
        IconCache.icons = icons;
        idleFor(3000);
        assertEquals(activity.getString(R.string.drawer_icons), title(activity));
        assertTrue(IconState.pickerMode);
        tapIcon(activity, 0, 1);
        assertReturned(activity, IconCache.section1Icons.get(1));
        assertFalse(IconState.pickerMode);
    }

    /** GET_CONTENT, PICK and com.novalauncher.THEME open the icons in picker mode at once when loaded. */
    @Test
    public void otherPickerActionsReturnTappedIcon() {
        idleUntil(() -> IconState.iconsLoaded);
        for (String action : new String[]{Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, "com.novalauncher.THEME"}) {
            MainActivity activity = startMain(new Intent(action));
            assertEquals(action, activity.getString(R.string.drawer_icons), title(activity));
            tapIcon(activity, 1, 2);
            assertReturned(activity, IconCache.section2Icons.get(2));
        }
    }

    /** After a pick left with Back, a plain icon tap opens the icon dialog, not a pick. */
    @Test
    public void cancelledPickLeavesPlainTapsToTheDialog() {
        idleUntil(() -> IconState.iconsLoaded);
        ActivityController<MainActivity> pick = Robolectric.buildActivity(MainActivity.class,
                new Intent("org.adw.launcher.icons.ACTION_PICK_ICON")).setup();
        while (!pick.get().isFinishing()) {
            pick.get().onBackPressed();
            idleFor(1000);
        }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pick.get()).getResultCode());
        pick.pause().stop().destroy();

        MainActivity activity = startMain();
        clickDrawerItem(activity, activity.getString(R.string.drawer_icons));
        tapIcon(activity, 0, 1);
        assertFalse(activity.isFinishing());
        IconsTest.assertDialogShows(activity, IconCache.section1Icons.get(1).name);
    }

    /** In picker mode a chosen search suggestion returns its icon instead of opening the dialog. */
    @Test
    public void searchSuggestionInPickerModeReturnsIcon() {
        idleUntil(() -> IconState.iconsLoaded);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent("org.adw.launcher.icons.ACTION_PICK_ICON")).setup();
        Cursor row = IconsTest.suggest("ches");
        assertTrue(row.moveToFirst());
        controller.newIntent(IconsTest.viewIntent(row));
        IconEntry chess = null;
        for (IconEntry icon : IconCache.icons) {
            if (icon.name.equals("Chess")) {
                chess = icon;
            }
        }
        assertReturned(controller.get(), chess);
    }
}
