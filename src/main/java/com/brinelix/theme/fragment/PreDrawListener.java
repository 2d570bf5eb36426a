/*
 * Runs once before cardBackMore is first drawn. It removes itself, hides the panel and measures
 * its natural height with unconstrained specs. It then stores a 0-to-that-height animator in
 * heightAnimator for ExpandClickListener.
 */
package com.brinelix.theme.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final HomeFragment fragment;
    PreDrawListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing the listener first keeps this from running on every later draw.
        fragment.cardBackMore.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.cardBackMore.setVisibility(View.GONE);

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        fragment.cardBackMore.measure(widthSpec, heightSpec);
        fragment.heightAnimator = fragment.animateHeight(fragment.cardBackMore, 0, fragment.cardBackMore.getMeasuredHeight());
        // Returning true lets the current draw go ahead.
        return true;
    }
}
