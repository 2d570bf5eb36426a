// Stand-in for MaterialDrawer's DrawerBuilder (shrunk); the no-argument options are no-ops.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.mikepenz.materialdrawer.c.a.a;

import java.util.Arrays;
import java.util.List;

public class s {
    Activity activity;
    Toolbar toolbar;
    AccountHeader header;
    List<a> items;
    Drawer.OnDrawerListener drawerListener;
    p itemListener;
    Bundle saved;

    public s a(Activity host) { activity = host; return this; }
    /** The toolbar's navigation button opens the drawer. */
    public s a(Toolbar bar) { toolbar = bar; return this; }
    public s a() { return this; }
    public s b() { return this; }
    public s g() { return this; }
    public s a(AccountHeader accountHeader) { header = accountHeader; return this; }
    public s a(a... drawerItems) { items = Arrays.asList(drawerItems); return this; }
    public s a(Drawer.OnDrawerListener listener) { drawerListener = listener; return this; }
    public s a(p listener) { itemListener = listener; return this; }
    /** The selection saved by Drawer.a(Bundle) is restored from this. */
    public s a(Bundle savedInstanceState) { saved = savedInstanceState; return this; }

    public Drawer h() {
        return new Drawer(this);
    }
}
