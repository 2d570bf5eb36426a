/*
 * Pager adapter for seven icon tabs. Each position from 0 to 6 maps to an IconsGridFragment built
 * from the matching IconCache section list and to a title string from resources. getCount returns
 * 7, which matches the seven cases in each switch.
 */
package com.brinelix.theme.fragment.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconCache;
import com.brinelix.theme.fragment.IconsGridFragment;

/**
 * A pager adapter that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public final class SectionsPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    /**
     * Used only to look up the tab title strings.
     */
    Context context;

    public SectionsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
    }


    FragmentManager fragmentManager;

    @Override
    public final Fragment getItem(int position) {
        // Any position outside 0 to 6 leaves fragment as null, and null is returned.
        Fragment fragment = null;

        // Example: position 2 builds its fragment from IconCache.section3Icons, so the section
        // number is always the position plus one.
        switch (position) {
            case 0:
                // A new fragment is built on each call; FragmentPagerAdapter calls getItem only
                // when it has no fragment already stored for that position.
                fragment = IconsGridFragment.newInstance(IconCache.section1Icons);
                break;
            case 1:
                fragment = IconsGridFragment.newInstance(IconCache.section2Icons);
                break;
            case 2:
                fragment = IconsGridFragment.newInstance(IconCache.section3Icons);
                break;
            case 3:
                fragment = IconsGridFragment.newInstance(IconCache.section4Icons);
                break;
            case 4:
                fragment = IconsGridFragment.newInstance(IconCache.section5Icons);
                break;
            case 5:
                fragment = IconsGridFragment.newInstance(IconCache.section6Icons);
                break;
            case 6:
                fragment = IconsGridFragment.newInstance(IconCache.section7Icons);
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public final int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle; a larger count would reach
        // their default branches and get null.
        return 7;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles follow the same position-plus-one numbering as getItem, so position 0 reads
        // icon_section1; any other position returns null.
        String title = null;

        switch (position) {
            case 0:
                title = context.getString(R.string.icon_section1);
                break;
            case 1:
                title = context.getString(R.string.icon_section2);
                break;
            case 2:
                title = context.getString(R.string.icon_section3);
                break;
            case 3:
                title = context.getString(R.string.icon_section4);
                break;
            case 4:
                title = context.getString(R.string.icon_section5);
                break;
            case 5:
                title = context.getString(R.string.icon_section6);
                break;
            case 6:
                title = context.getString(R.string.icon_section7);
                break;
            default:
                break;
        }

        return title;
    }
}
