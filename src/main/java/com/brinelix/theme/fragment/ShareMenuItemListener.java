/*
 * Handles a choice in a theme card's popup menu. It maps the pressed button's id to a position in
 * HomeFragment.items, from Button1 at index 0 to Button10 at index 9. That item's title and
 * content then serve as the share title and the Play Store package id. The download item opens the
 * store page, and any other item offers a text share.
 */
package com.brinelix.theme.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.MainActivity;

final class ShareMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * The ThemeMenuListener that opened the menu; its fragment field gives access to items and the
     * activity.
     */
    final ThemeMenuListener parent;
    /**
     * The tapped button, whose id selects the item.
     */
    final View view;
    ShareMenuItemListener(ThemeMenuListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String themeId, themeShareTitle;
        // Items are read by fixed index, so the button's index must be below items.size(). For
        // example, with 3 items only Button1 to Button3 have entries, and Button4 would throw
        // IndexOutOfBoundsException.
        if (view.getId() == R.id.Button1) {
            themeId = parent.fragment.items.get(0).content;
            themeShareTitle = parent.fragment.items.get(0).title;
        } else if (view.getId() == R.id.Button2) {
            themeId = parent.fragment.items.get(1).content;
            themeShareTitle = parent.fragment.items.get(1).title;
        } else if (view.getId() == R.id.Button3) {
            themeId = parent.fragment.items.get(2).content;
            themeShareTitle = parent.fragment.items.get(2).title;
        } else if (view.getId() == R.id.Button4) {
            themeId = parent.fragment.items.get(3).content;
            themeShareTitle = parent.fragment.items.get(3).title;
        } else if (view.getId() == R.id.Button5) {
            themeId = parent.fragment.items.get(4).content;
            themeShareTitle = parent.fragment.items.get(4).title;
        } else if (view.getId() == R.id.Button6) {
            themeId = parent.fragment.items.get(5).content;
            themeShareTitle = parent.fragment.items.get(5).title;
        } else if (view.getId() == R.id.Button7) {
            themeId = parent.fragment.items.get(6).content;
            themeShareTitle = parent.fragment.items.get(6).title;
        } else if (view.getId() == R.id.Button8) {
            themeId = parent.fragment.items.get(7).content;
            themeShareTitle = parent.fragment.items.get(7).title;
        } else if (view.getId() == R.id.Button9) {
            themeId = parent.fragment.items.get(8).content;
            themeShareTitle = parent.fragment.items.get(8).title;
        } else if (view.getId() == R.id.Button10) {
            themeId = parent.fragment.items.get(9).content;
            themeShareTitle = parent.fragment.items.get(9).title;
        } else { // default
            themeId = "";
            themeShareTitle = "";
        }

        if (item.getItemId() == R.id.download) {
            Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + themeId));
            try {
                parent.fragment.getActivity().startActivity(i);
            } catch (ActivityNotFoundException e) {
                Snackbar.make(MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content), parent.fragment.getActivity().getString(R.string.playstore), Snackbar.LENGTH_SHORT
                ).show();
            }
        } else {
            // Shares plain text through a chooser so the user picks the app. For title Foo and id
            // x.y, the subject is Foo and the text reads "Check out Foo on Google Play Store"
            // followed by the store details link for x.y.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, themeShareTitle);
            i.putExtra(Intent.EXTRA_TEXT, "Check out " + themeShareTitle + " on Google Play Store https://play.google.com/store/apps/details?id=" + themeId);
            parent.fragment.getActivity().startActivity(Intent.createChooser(i, "Share to..."));
        }

        // Returning true marks the click as handled.
        return true;
    }
}
