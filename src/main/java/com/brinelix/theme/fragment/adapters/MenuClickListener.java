/*
 * Opens a popup menu anchored to a card's menu icon in AltLauncherAdapter. Installed entries get
 * the apply_menu_installed items and all others get apply_menu. The chosen item goes to a
 * MenuItemClickListener, which reads the adapter and position back from this object.
 */
package com.brinelix.theme.fragment.adapters;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;

import com.brinelix.dewfreetheme.R;

final class MenuClickListener implements View.OnClickListener {
    final AltLauncherAdapter adapter;
    final ImageView anchor;
    final int position;

    MenuClickListener(final AltLauncherAdapter adapter, final ImageView anchor, final int position) {
        this.adapter = adapter;
        this.anchor = anchor;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final PopupMenu popup = new PopupMenu(adapter.context, anchor);
        if (adapter.items.get(position).installed) {
            popup.getMenuInflater().inflate(R.menu.apply_menu_installed, popup.getMenu());
        } else {
            popup.getMenuInflater().inflate(R.menu.apply_menu, popup.getMenu());
        }
        popup.show();
        // The item listener is set after show; this still takes effect because the popup calls it
        // only when an item is picked.
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
    }
}
