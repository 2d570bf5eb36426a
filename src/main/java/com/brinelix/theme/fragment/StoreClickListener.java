/*
 * Click handler for the more button: it opens the URI held in the play_store_dev_id string with
 * whichever app handles ACTION_VIEW. startActivity throws ActivityNotFoundException when no app
 * matches, and the handler then shows a short snackbar with the playstore message on the
 * fragment's root view.
 */
package com.brinelix.theme.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.brinelix.dewfreetheme.R;

final class StoreClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    StoreClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent store = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fragment.getString(R.string.play_store_dev_id)));
        try {
            fragment.startActivity(store);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(fragment.getView(), fragment.getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
        }
    }
}
