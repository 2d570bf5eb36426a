/*
 * Per-frame listener made by HomeFragment.animateHeight: on each tick it writes the animator's
 * current integer into the view's layout height, so the view resizes as the animation runs.
 */
package com.brinelix.theme.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HomeFragment fragment;
    final View view;
    HeightUpdateListener(HomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast holds because animateHeight builds the animator with ValueAnimator.ofInt.
        int value = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
    }
}
