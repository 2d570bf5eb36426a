/*
 * Serializable pair of an icon's name and its drawable resource id, used as an IconAdapter item.
 */
package com.brinelix.theme.fragment.adapters;

import java.io.Serializable;

public final class IconEntry implements Serializable {
    public String name;
    public int resId;

    public IconEntry(String name, int resId) {
       this.name = name;
       this.resId = resId;
   }
}
