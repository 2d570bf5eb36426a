package com.brinelix.theme.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;

import com.brinelix.dewfreetheme.R;

/**
 * Opens the theme popup menu anchored on the tapped icon. The clicked view's id later decides
 * which theme the menu acts on.
 */
final class ThemeMenuListener implements View.OnClickListener {

    final HomeFragment fragment;
    final ImageView iconView;
    ThemeMenuListener(HomeFragment fragment, ImageView iconView) {
        this.fragment = fragment;
        this.iconView = iconView;
    }

    @Override
    public final void onClick(final View view) {
        // Initializing the popup menu and giving the reference as current context
        PopupMenu popupMenu = new PopupMenu(fragment.getActivity(), iconView);


        // Inflating popup menu from theme_menu.xml file
        popupMenu.getMenuInflater().inflate(R.menu.theme_menu, popupMenu.getMenu());
        popupMenu.show();

        // The listener is set after show() but before the user can pick an item.
        popupMenu.setOnMenuItemClickListener(new ShareMenuItemListener(this, view));
    }
}
