/*
 * Robolectric tests of the donate screen. The donate helper opens it from the drawer, checks that
 * the list shows every donation_names entry in order, clicks one option and returns the status
 * text. The paid result is chosen by writing BillingClient's private static paid flag through
 * reflection. It is reset afterwards so later tests see the unpaid answer.
 */
package com.brinelix.theme;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.BillingClient;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.iab.DonateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DonateTest extends AppTest {

    /** Opens the donate screen from the drawer and picks the given option; returns the status line. */
    static String donate(int option) {
        MainActivity main = startMain();
        clickDrawerItem(main, main.getString(R.string.drawer_donate));
        // Drawer Donate starts a separate activity, so the captured intent is used to build it.
        Intent intent = nextStarted(main);
        assertEquals(DonateActivity.class.getName(), intent.getComponent().getClassName());

        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class, intent).setup().get();
        idleFor(1000);
        ListView list = (ListView) activity.findViewById(R.id.donate_list);
        String[] names = activity.getResources().getStringArray(R.array.donation_names);
        // Each visible row is a TextView, and the rows must match donation_names one for one.
        String[] shown = new String[list.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) list.getChildAt(i)).getText().toString();
        }
        assertEquals(Arrays.asList(names), Arrays.asList(shown));

        // option is the list position that is clicked.
        shadowOf(list).performItemClick(option);
        idleFor(1000);
        return ((TextView) activity.findViewById(R.id.donate_status)).getText().toString();
    }

    /** Drawer Donate opens the screen with its options; the billing stand-in answers unpaid and the screen says so. */
    @Test
    public void donateListsOptionsAndSaysUnpaid() {
        // Without the paid flag, the purchase of option 1 ends in the unpaid status.
        assertEquals(getString(R.string.donate_unpaid), donate(1));
    }

    /** Paid branch: a purchase that went through thanks the user. */
    @Test
    public void paidPurchaseThanksUser() throws ReflectiveOperationException {
        setPaid(true);
        try {
            assertEquals(getString(R.string.donate_paid), donate(0));
        } finally {
            // The flag is static, so it would stay true for later tests if not cleared here.
            setPaid(false);
        }
    }

    static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    private static void setPaid(boolean paid) throws ReflectiveOperationException {
        // The field is static, which is why set is given null as its target.
        Field field = BillingClient.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }
}
