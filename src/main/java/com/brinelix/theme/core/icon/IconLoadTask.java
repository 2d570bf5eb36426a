package com.brinelix.theme.core.icon;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.fragment.adapters.IconEntry;

import java.util.ArrayList;

/**
 * Loads the icon catalogue: the string-arrays icon_section1 to icon_section7 of drawable names,
 * one per tab. The background step resolves the names and rewrites the IconDatabase table; the
 * lists reach IconCache on the main thread.
 */
public final class IconLoadTask extends AsyncTask<Void, Void, ArrayList<ArrayList<IconEntry>>> {

    private static final int[] SECTIONS = {R.array.icon_section1, R.array.icon_section2,
            R.array.icon_section3, R.array.icon_section4, R.array.icon_section5,
            R.array.icon_section6, R.array.icon_section7};

    public Context context;
    private final ArrayList<IconEntry> icons = new ArrayList<>();

    @Override
    protected ArrayList<ArrayList<IconEntry>> doInBackground(Void... params) {
        Resources res = context.getResources();
        ArrayList<ArrayList<IconEntry>> sections = new ArrayList<>();
        for (int section : SECTIONS) {
            ArrayList<IconEntry> entries = new ArrayList<>();
            for (String name : res.getStringArray(section)) {
                int resId = res.getIdentifier(name, "drawable", context.getPackageName());
                // A name with no drawable behind it is left out.
                if (resId != 0) {
                    entries.add(new IconEntry(displayName(name), resId));
                }
            }
            sections.add(entries);
            icons.addAll(entries);
        }
        // Resource ids change between builds, so the table is written anew on every start.
        IconDatabase.getInstance(context).rebuild(icons);
        return sections;
    }

    @Override
    protected void onPostExecute(ArrayList<ArrayList<IconEntry>> sections) {
        IconCache.section1Icons = sections.get(0);
        IconCache.section2Icons = sections.get(1);
        IconCache.section3Icons = sections.get(2);
        IconCache.section4Icons = sections.get(3);
        IconCache.section5Icons = sections.get(4);
        IconCache.section6Icons = sections.get(5);
        IconCache.section7Icons = sections.get(6);
        IconCache.icons = icons;
        IconState.iconsLoaded = true;
    }

    /**
     * Turns a drawable name into the shown name: underscores become spaces and each word starts
     * with a capital, so "phone_dialer" becomes "Phone Dialer".
     */
    static String displayName(String name) {
        StringBuilder shown = new StringBuilder();
        for (String word : name.split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            if (shown.length() > 0) {
                shown.append(' ');
            }
            shown.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return shown.toString();
    }
}
