package com.brinelix.theme.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Marks the expandable section collapsed once the collapse animation ends.
 */
final class CollapseListener extends AnimatorListenerAdapter {

    final HomeFragment fragment;
    CollapseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // GONE is what ExpandClickListener reads as collapsed, so the next click expands.
        fragment.cardBackMore.setVisibility(View.GONE);
    }
}
