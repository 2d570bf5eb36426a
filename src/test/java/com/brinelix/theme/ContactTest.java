/*
 * Robolectric test of the Social screen. It opens the section from the drawer, clicks each link
 * button and checks the VIEW intent with its URL, then types a message and checks the mail chooser
 * that the floating button starts.
 */
package com.brinelix.theme;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brinelix.dewfreetheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTest {

    /** In Social each link button sends its URL and the mail button sends the typed text to app_email. */
    @Test
    public void linksOpenAndMailSendsTypedText() {
        MainActivity activity = startMain();
        clickDrawerItem(activity, activity.getString(R.string.drawer_social));
        idleFor(1000);
        assertEquals(activity.getString(R.string.drawer_social), title(activity));
        View page = activity.getFragmentManager().findFragmentByTag("contact").getView();

        // Each pair is a button id and the string resource holding the URL that button must open.
        int[][] links = {{R.id.web_chrome, R.string.app_website}, {R.id.social_gplus, R.string.app_gplus},
                {R.id.social_facebook, R.string.app_facebook}, {R.id.social_twitter, R.string.app_twitter},
                {R.id.social_gplus_community, R.string.app_gplus_community}};
        for (int[] link : links) {
            page.findViewById(link[0]).performClick();
            // nextStarted removes the queued intent, so each pass sees only the intent from its
            // own click.
            Intent sent = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(activity.getString(link[1]), sent.getDataString());
        }

        ((EditText) page.findViewById(R.id.editText)).setText("Please add my app");
        // The mail button belongs to the activity's layout rather than the fragment view, so it is
        // found on the activity.
        View fab = activity.findViewById(R.id.fab_contact);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{activity.getString(R.string.app_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Please add my app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
