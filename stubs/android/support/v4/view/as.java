// Stand-in for the shrunk name of android.support.v4.view.MenuItemCompat (support-compat 25.3.1).
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public final class as {

    /** getActionView. */
    public static View a(MenuItem item) {
        return MenuItemCompat.getActionView(item);
    }
}
