// Stand-in for MaterialDrawer's PrimaryDrawerItem: name, icon and tint resources, identifier.
package com.mikepenz.materialdrawer.model;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class PrimaryDrawerItem implements IDrawerItem {
    public int name, icon, color;
    public long id = -1;
    public boolean selectable = true;

    /** Name string resource. */
    public PrimaryDrawerItem withName(int res) { name = res; return this; }
    /** Icon drawable resource. */
    public PrimaryDrawerItem withIcon(int res) { icon = res; return this; }
    /** Icon tint colour resource. */
    public PrimaryDrawerItem withIconColorRes(int res) { color = res; return this; }
    /** The icon is tinted whenever a colour is given. */
    public PrimaryDrawerItem e_() { return this; }
    public PrimaryDrawerItem withIdentifier(long identifier) { id = identifier; return this; }
    public PrimaryDrawerItem withSelectable(boolean isSelectable) { selectable = isSelectable; return this; }

    @Override
    public long getIdentifier() {
        return id;
    }
}
