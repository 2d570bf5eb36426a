// Stand-in for MaterialDrawer's SecondaryDrawerItem: a primary item shown in smaller text.
package com.mikepenz.materialdrawer.model;

public class SecondaryDrawerItem extends PrimaryDrawerItem {
}
