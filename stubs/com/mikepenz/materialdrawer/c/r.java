// Stand-in for MaterialDrawer's PrimaryDrawerItem (shrunk): name, icon and tint resources, identifier.
package com.mikepenz.materialdrawer.c;

public class r implements com.mikepenz.materialdrawer.c.a.a {
    public int name, icon, color;
    public long id = -1;
    public boolean selectable = true;

    /** Name string resource. */
    public r b(int res) { name = res; return this; }
    /** Icon drawable resource. */
    public r a(int res) { icon = res; return this; }
    /** Icon tint colour resource. */
    public r c(int res) { color = res; return this; }
    /** The icon is tinted whenever a colour is given. */
    public r e_() { return this; }
    public r a(long identifier) { id = identifier; return this; }
    public r d(boolean isSelectable) { selectable = isSelectable; return this; }

    @Override
    public long c() {
        return id;
    }
}
