// Stand-in for MaterialDrawer's AccountHeader: the profile shown at the top of the drawer.
package com.mikepenz.materialdrawer;

import com.mikepenz.materialdrawer.c.u;

public class AccountHeader {
    final u profile;

    AccountHeader(u profile) {
        this.profile = profile;
    }
}
