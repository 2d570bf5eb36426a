// Stand-in for MaterialDrawer's IDrawerItem.
package com.mikepenz.materialdrawer.model.interfaces;

public interface IDrawerItem {
    long getIdentifier();
}
