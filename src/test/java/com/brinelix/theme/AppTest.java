package com.brinelix.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers the tests share: running the main looper while background work finishes, starting the
 * main screen and using its drawer.
 */
public abstract class AppTest {

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper and its delayed posts for the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static MainActivity startMain() {
        return startMain(new Intent(Intent.ACTION_MAIN));
    }

    public static String title(MainActivity activity) {
        return String.valueOf(activity.actionBar.getTitle());
    }

    /** Clicks the drawer row showing this text. */
    public static void clickDrawerItem(MainActivity activity, String text) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        DrawerLayout layout = (DrawerLayout) content.getChildAt(0);
        View row = findText(layout.getChildAt(1), text);
        if (row == null) {
            throw new AssertionError("no drawer item " + text);
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root whose text equals the given one, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the row showing this text in the latest popup window (the support PopupMenu's list). */
    public static void clickPopupItem(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View row = findText(windows.get(windows.size() - 1), text);
        assertNotNull("no popup item " + text, row);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idleFor(500);
    }

}
