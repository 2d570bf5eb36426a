// Stand-in for MaterialDrawer's Drawer.OnDrawerItemClickListener (shrunk, position dropped).
package com.mikepenz.materialdrawer;

import android.view.View;

public interface p {
    /** Returns true when the click was handled; false lets the drawer close. */
    boolean a(View view, com.mikepenz.materialdrawer.c.a.a item);
}
