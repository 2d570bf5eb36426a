// Stand-in for MaterialDrawer's AccountHeaderBuilder (shrunk); the no-argument options are no-ops.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;

import com.mikepenz.materialdrawer.c.u;

public class f {
    private u profile;

    public f a(Activity activity) { return this; }
    public f a() { return this; }
    public f b() { return this; }
    public f c() { return this; }
    public f d() { return this; }
    public f e() { return this; }
    /** The header keeps no state of its own. */
    public f a(Bundle savedInstanceState) { return this; }
    public f a(u headerProfile) { profile = headerProfile; return this; }

    public AccountHeader f() {
        return new AccountHeader(profile);
    }
}
