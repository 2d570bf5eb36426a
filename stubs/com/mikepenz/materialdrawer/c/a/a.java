// Stand-in for MaterialDrawer's IDrawerItem (shrunk): c() is the identifier.
package com.mikepenz.materialdrawer.c.a;

public interface a {
    long c();
}
