// Stand-in for MaterialDrawer's AccountHeaderBuilder; the no-argument options are no-ops.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;

import com.mikepenz.materialdrawer.model.ProfileDrawerItem;

/**
 * Collects only the header profile; unlike MaterialDrawer, the activity is ignored and addProfiles
 * keeps a single profile, a later call replacing it rather than appending.
 */
public class AccountHeaderBuilder {
    private ProfileDrawerItem profile;

    public AccountHeaderBuilder withActivity(Activity activity) { return this; }
    public AccountHeaderBuilder a() { return this; }
    public AccountHeaderBuilder b() { return this; }
    public AccountHeaderBuilder c() { return this; }
    public AccountHeaderBuilder d() { return this; }
    public AccountHeaderBuilder e() { return this; }
    /** The header keeps no state of its own. */
    public AccountHeaderBuilder withSavedInstance(Bundle savedInstanceState) { return this; }
    public AccountHeaderBuilder addProfiles(ProfileDrawerItem headerProfile) { profile = headerProfile; return this; }

    public AccountHeader build() {
        return new AccountHeader(profile);
    }
}
