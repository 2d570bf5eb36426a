// Stand-in for MaterialDrawer's DividerDrawerItem (shrunk).
package com.mikepenz.materialdrawer.c;

public class i implements com.mikepenz.materialdrawer.c.a.a {
    @Override
    public long c() {
        return -1;
    }
}
