/*
 * Handles a choice from an alternate launcher card's popup menu. The download item opens a market
 * details page for the entry's package and shows a snackbar when no app can open it. Any other
 * item starts ApplyActivity with the entry's name and installed flag as extras.
 */
package com.brinelix.theme.fragment.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.ApplyActivity;
import com.brinelix.theme.MainActivity;

final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MenuClickListener menuClickListener;

    MenuItemClickListener(final MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        if (item.getItemId() == R.id.download) {
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=" + menuClickListener.adapter.items.get(menuClickListener.position).packageName));
            try {
                menuClickListener.adapter.context.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                // The snackbar is attached to the content view of MainActivity.currentActivity, so
                // that field must point to a live activity when this runs.
                Snackbar.make(MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content), menuClickListener.adapter.context.getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
            }
        } else {
            final Intent intent = new Intent(menuClickListener.adapter.context, ApplyActivity.class);
            // The keys extra_name and extra_installed must match the ones ApplyActivity reads.
            intent.putExtra("extra_name", menuClickListener.adapter.items.get(menuClickListener.position).name);
            intent.putExtra("extra_installed", menuClickListener.adapter.items.get(menuClickListener.position).installed);
            menuClickListener.adapter.context.startActivity(intent);
        }

        // Returning true marks the choice as handled for every item, whichever branch ran.
        return true;
    }
}
