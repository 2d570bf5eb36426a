// Stand-in for MaterialDrawer's ProfileDrawerItem (shrunk): the header's profile name.
package com.mikepenz.materialdrawer.c;

public class u {
    public String name;

    public u a(String profileName) { name = profileName; return this; }
    /** No other profile detail is shown. */
    public u m() { return this; }
}
