/*
 * Checks drawer navigation on the main screen: each section opens from the drawer with its own
 * title, and Back must lead back to the home fragment.
 */
package com.brinelix.theme;

import com.brinelix.dewfreetheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /** Home first; each section opens with its title; Back returns Home. */
    @Test
    public void sectionsOpenWithTitlesAndBackReturnsHome() {
        MainActivity activity = startMain();
        String home = activity.getString(R.string.drawer_home);
        assertEquals(home, title(activity));
        assertNotNull(activity.getFragmentManager().findFragmentByTag("home"));

        int[] sections = {R.string.drawer_launcher, R.string.drawer_wallpaper, R.string.drawer_request, R.string.drawer_social};
        for (int section : sections) {
            String name = activity.getString(section);
            clickDrawerItem(activity, name);
            idleFor(1000);
            assertEquals(name, title(activity));
            activity.onBackPressed();
            idleFor(1000);
            assertEquals(home, title(activity));
            // An empty back stack after each Back shows the section's entry was popped, so every
            // round starts from the same home state as the first.
            assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        }
    }
}
