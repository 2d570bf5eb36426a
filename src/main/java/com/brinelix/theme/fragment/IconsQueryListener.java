/*
 * Search listener that consumes both query changes and submissions without acting on them;
 * returning true tells SearchView the event is handled.
 */
package com.brinelix.theme.fragment;

import android.support.v7.widget.SearchView;

final class IconsQueryListener implements SearchView.OnQueryTextListener {

    final IconsFragment fragment;

    IconsQueryListener(IconsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return true;
    }

}
