// Stand-in for MaterialDrawer's ProfileDrawerItem: the header's profile name.
package com.mikepenz.materialdrawer.model;

public class ProfileDrawerItem {
    public String name;

    public ProfileDrawerItem withName(String profileName) { name = profileName; return this; }
    /** No other profile detail is shown. */
    public ProfileDrawerItem m() { return this; }
}
