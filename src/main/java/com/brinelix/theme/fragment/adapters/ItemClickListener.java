/*
 * Callback for a launcher card tap; it receives the tapped card view and its adapter position.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
