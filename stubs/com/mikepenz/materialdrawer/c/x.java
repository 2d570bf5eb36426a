// Stand-in for MaterialDrawer's SecondaryDrawerItem (shrunk): a primary item shown in smaller text.
package com.mikepenz.materialdrawer.c;

public class x extends r {
}
