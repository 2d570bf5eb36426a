package com.brinelix.theme.core.icon;

import com.brinelix.theme.fragment.adapters.IconEntry;

import java.util.ArrayList;

/**
 * The icon lists, filled by IconLoadTask: one per tab and their union.
 */
public final class IconCache {

    /**
     * Every icon of the seven sections. Null until loading ends, which MainActivity reads as
     * "not loaded yet".
     */
    public static ArrayList<IconEntry> icons;

    /**
     * One list per tab. Empty until loading ends, never null, since the tabs pass them straight
     * to IconsGridFragment.
     */
    public static ArrayList<IconEntry> section1Icons = new ArrayList<>();
    public static ArrayList<IconEntry> section2Icons = new ArrayList<>();
    public static ArrayList<IconEntry> section3Icons = new ArrayList<>();
    public static ArrayList<IconEntry> section4Icons = new ArrayList<>();
    public static ArrayList<IconEntry> section5Icons = new ArrayList<>();
    public static ArrayList<IconEntry> section6Icons = new ArrayList<>();
    public static ArrayList<IconEntry> section7Icons = new ArrayList<>();
}
