// Stand-in for MaterialDrawer's AccountHeader: the profile shown at the top of the drawer.
package com.mikepenz.materialdrawer;

import com.mikepenz.materialdrawer.model.ProfileDrawerItem;

public class AccountHeader {
    final ProfileDrawerItem profile;

    AccountHeader(ProfileDrawerItem profile) {
        this.profile = profile;
    }
}
