/*
 * One launcher entry for LauncherListAdapter: display name, icon resource id, order and installed
 * flag.
 */
package com.brinelix.theme.fragment.adapters;

import java.io.Serializable;

public final class LauncherListItem implements Serializable {
    private int order;
    public String name;
    int iconRes;
    /**
     * A boxed Boolean; it must not be null when the entry is bound, because the adapter's if
     * statement unboxes it.
     */
    public Boolean installed;

    public LauncherListItem(String name, int iconRes, int order, Boolean installed) {
        this.name = name;
        this.iconRes = iconRes;
        this.order = order;
        this.installed = installed;
    }
}
