package com.brinelix.theme.fragment.adapters;

import java.io.Serializable;

/**
 * Data for one launcher card of the alternate list: its title, its package and whether it is
 * installed.
 */
public final class LauncherItem implements Serializable {
    public String name;
    public String packageName;
    public boolean installed;

    public LauncherItem(String name, String packageName, boolean installed) {
        this.name = name;
        this.packageName = packageName;
        this.installed = installed;
    }
}
