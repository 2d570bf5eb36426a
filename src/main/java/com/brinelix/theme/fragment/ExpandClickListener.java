/*
 * Toggles the extra part of the info card, using the GONE visibility of cardBackMore as the flag
 * that picks the direction. When it is hidden, the button rotates and the panel grows from zero
 * with the animator PreDrawListener prepared. Otherwise the button rotates back and the panel
 * shrinks to zero, and CollapseListener handles the end of that animation.
 */
package com.brinelix.theme.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinelix.dewfreetheme.R;

final class ExpandClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    ExpandClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if(fragment.cardBackMore.getVisibility() == View.GONE) {
            // Expand Button Rotation Animation
            final Animation rotateAnim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.expand_rotate);
            fragment.expandButton.startAnimation(rotateAnim);

            // Expand Layout
            fragment.cardBackMore.setVisibility(View.VISIBLE);
            // heightAnimator was built once by PreDrawListener and runs from 0 up to the panel's
            // measured full height.
            fragment.heightAnimator.start();
        } else {
            // The collapse starts from the height the panel has on screen now, so it also works if
            // an expand has not finished.
            final int initialHeight = fragment.cardBackMore.getHeight();
            // Expand Button Rotation Animation
            final Animation rotateAnim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.expand_rotate2);
            fragment.expandButton.startAnimation(rotateAnim);

            // Decrease Layout
            ValueAnimator animator = fragment.animateHeight(fragment.cardBackMore, initialHeight, 0);
            animator.addListener(new CollapseListener(fragment));
            animator.start();
        }
    }
}
