// Stand-in for MaterialDrawer's DividerDrawerItem.
package com.mikepenz.materialdrawer.model;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * Identifier fixed at -1; unlike MaterialDrawer, it cannot be set.
 */
public class DividerDrawerItem implements IDrawerItem {
    @Override
    public long getIdentifier() {
        return -1;
    }
}
