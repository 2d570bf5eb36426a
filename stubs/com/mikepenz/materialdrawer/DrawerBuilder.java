// Stand-in for MaterialDrawer's DrawerBuilder; the no-argument options are no-ops.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the settings as package fields that Drawer's constructor reads directly; unlike
 * MaterialDrawer, addDrawerItems replaces earlier items instead of appending, and build needs them
 * set.
 */
public class DrawerBuilder {
    Activity activity;
    Toolbar toolbar;
    AccountHeader header;
    List<IDrawerItem> items;
    Drawer.OnDrawerListener drawerListener;
    Drawer.OnDrawerItemClickListener itemListener;
    Bundle saved;

    public DrawerBuilder withActivity(Activity host) { activity = host; return this; }
    /** The toolbar's navigation button opens the drawer. */
    public DrawerBuilder withToolbar(Toolbar bar) { toolbar = bar; return this; }
    public DrawerBuilder a() { return this; }
    public DrawerBuilder b() { return this; }
    public DrawerBuilder g() { return this; }
    public DrawerBuilder withAccountHeader(AccountHeader accountHeader) { header = accountHeader; return this; }
    public DrawerBuilder addDrawerItems(IDrawerItem... drawerItems) { items = Arrays.asList(drawerItems); return this; }
    public DrawerBuilder withOnDrawerListener(Drawer.OnDrawerListener listener) { drawerListener = listener; return this; }
    public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener listener) { itemListener = listener; return this; }
    /** The selection saved by Drawer.saveInstanceState(Bundle) is restored from this. */
    public DrawerBuilder withSavedInstance(Bundle savedInstanceState) { saved = savedInstanceState; return this; }

    public Drawer build() {
        return new Drawer(this);
    }
}
