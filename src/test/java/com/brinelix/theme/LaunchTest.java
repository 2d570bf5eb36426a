/*
 * Starts the app with the same MAIN/LAUNCHER intent a home screen uses, then drives the licence
 * dialog that appears. launch() resolves the one matching activity through the package manager,
 * builds it with Robolectric and idles, so ShadowDialog.getLatestDialog() then returns the dialog
 * it opened. The texts helpers walk a dialog's view tree depth first and keep Button labels apart
 * from other TextView texts, so index 0 and 1 of the non-button list are the title and the body.
 * click() finds a button by its string resource, clicks it and idles so that what the click causes
 * can be asserted.
 */
package com.brinelix.theme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a launcher does and prints what the screen shows (the README's start
 * command: mvn -B test -Dtest=LaunchTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    /** Resolves the manifest's launcher activity and starts it with the launcher's intent. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities, so launcher entries of other
        // packages are not counted.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        // Exactly one launcher entry is expected, and its class name decides which activity is
        // built.
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        // The resolved name makes the intent explicit; NEW_TASK is the flag a launcher adds when
        // it starts an app.
        intent.setClassName(context, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // asSubclass throws ClassCastException if the manifest entry is not an Activity; setup()
        // takes it through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        idleFor(1000);
        return activity;
    }

    /** The texts of the dialog's buttons, or of its other TextViews, in screen order. */
    static List<String> texts(View view, boolean buttons, List<String> out) {
        // instanceof binds tighter than ==, so this reads (view is a Button) == buttons. Because
        // Button extends TextView, true keeps only Buttons and false keeps only TextViews that are
        // not Buttons.
        if (view instanceof TextView && view instanceof Button == buttons) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views, and
        // recursing in child order yields layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), buttons, out);
        }
        return out;
    }

    static List<String> texts(Dialog dialog, boolean buttons) {
        return texts(dialog.getWindow().getDecorView(), buttons, new ArrayList<String>());
    }

    static void click(Dialog dialog, int text) {
        TextView button = findText(dialog.getWindow().getDecorView(), dialog.getContext().getString(text));
        assertNotNull("no button " + dialog.getContext().getString(text), button);
        button.performClick();
        idleFor(1000);
    }

    /** The launcher entry is the licence gate; the refusal shows the unlicensed dialog; Cancel finishes. */
    @Test
    public void launcherShowsUnlicensedDialog() throws Exception {
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        List<String> texts = texts(dialog, false);
        List<String> buttons = texts(dialog, true);
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Title:    " + activity.getTitle());
        System.out.println("Dialog:   " + texts.get(0));
        System.out.println("Text:     " + texts.get(1));
        System.out.println("Buttons:  " + buttons);

        assertEquals(LicenseActivity.class, activity.getClass());
        assertEquals(activity.getString(R.string.unlicensed_dialog_title), texts.get(0));
        assertEquals(activity.getString(R.string.unlicensed_dialog_body), texts.get(1));
        assertTrue(dialog.isShowing());
        // Being non-cancelable, the dialog cannot be cancelled with Back, so one of its buttons
        // must be used.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(Arrays.asList(activity.getString(R.string.cancel), activity.getString(R.string.buy)), buttons);

        click(dialog, R.string.cancel);
        assertTrue(activity.isFinishing());
        // A null here means Cancel only finished the activity and started no other one.
        assertNull(nextStarted(activity));
    }

    /** Dialog branches: Retry (code 291) checks again and is refused again; Buy opens the store page and finishes. */
    @Test
    public void retryChecksAgainAndBuyOpensStorePage() throws Exception {
        LicenseActivity activity = (LicenseActivity) launch();
        // The first dialog is dismissed so that the dialog read after onDontAllow is a newly shown
        // one.
        ShadowDialog.getLatestDialog().dismiss();

        // The refusal callback is called directly with code 291, which shows the retry body
        // checked below.
        activity.onDontAllow(291);
        idleFor(1000);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.unlicensed_dialog_retry_body), texts(retry, false).get(1));
        click(retry, R.string.retry);
        assertFalse(activity.isFinishing());

        Dialog buy = ShadowDialog.getLatestDialog();
        // Retry runs the check again; the new refusal shows a different dialog object with the
        // plain unlicensed body.
        assertTrue(buy != retry && buy.isShowing());
        assertEquals(activity.getString(R.string.unlicensed_dialog_body), texts(buy, false).get(1));
        click(buy, R.string.buy);
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page URI is built from this package's name.
        assertEquals(Uri.parse("http://market.android.com/details?id=" + activity.getPackageName()), store.getData());
        assertTrue(activity.isFinishing());
    }
}
