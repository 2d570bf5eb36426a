package com.brinelix.theme;

import android.content.Intent;
import android.net.Uri;

import com.brinelix.dewfreetheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateShareTest extends AppTest {

    /** Drawer Rate sends the store page of this package; drawer Share sends the app's text through a chooser. */
    @Test
    public void rateOpensStoreAndShareSendsText() {
        MainActivity activity = startMain();
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        clickDrawerItem(activity, activity.getString(R.string.drawer_rate));
        Intent rate = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store), rate.getData());

        clickDrawerItem(activity, activity.getString(R.string.drawer_share));
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String name = activity.getString(R.string.app_name);
        assertEquals(name, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Check out " + name + " on Google Play Store " + store, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Error path: with no app to open the store page, Rate shows the "not available" snackbar. */
    @Test
    public void rateWithoutStoreShowsSnackbar() {
        MainActivity activity = startMain();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String message = activity.getString(R.string.playstore);
        assertNull(findText(activity.getWindow().getDecorView(), message));

        // Read at once: the snackbar's timeout runs as soon as the clock moves on.
        clickDrawerItem(activity, activity.getString(R.string.drawer_rate));
        assertNull(nextStarted(activity));
        assertNotNull(findText(activity.getWindow().getDecorView(), message));
    }
}
