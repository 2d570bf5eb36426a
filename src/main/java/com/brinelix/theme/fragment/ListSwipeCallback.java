/*
 * Lets the user swipe an app off the request list in either horizontal direction. The app is
 * removed from the fragment's listItems and from the adapter's own copy, so the export and the
 * display stay in step. Dragging to reorder is turned off.
 */
package com.brinelix.theme.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.brinelix.theme.fragment.adapters.IconRequestAdapter;

final class ListSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final IconRequestFragment fragment;

    ListSwipeCallback(IconRequestFragment fragment) {
        super(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

        fragment.listItems.remove(viewHolder.getAdapterPosition());
        IconRequestAdapter iconRequestAdapter = fragment.adapter;
        int position = viewHolder.getAdapterPosition();
        iconRequestAdapter.items.remove(position);
        iconRequestAdapter.notifyItemRemoved(position);
        // The rows after the removed one are rebound so their positions stay correct.
        iconRequestAdapter.notifyItemRangeChanged(position, iconRequestAdapter.items.size());
    }
}
