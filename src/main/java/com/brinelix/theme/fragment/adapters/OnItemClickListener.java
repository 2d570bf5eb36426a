/*
 * Callback the list adapters here invoke with the clicked item's position.
 */
package com.brinelix.theme.fragment.adapters;

public abstract interface OnItemClickListener {
    public abstract void onItemClick(final int position);
}
