/*
 * Runnable that calls show on the fab of the ContactFragment it was built with.
 */
package com.brinelix.theme.fragment;

final class DialogShowRunnable implements Runnable {
    final ContactFragment holder;

    DialogShowRunnable(ContactFragment frag) {
        holder = frag;
    }

    @Override
    public void run() {
        holder.fab.show();
    }
}
