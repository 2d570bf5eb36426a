/*
 * Runs 1000 ms into first-time setup to replace the progress spinner with the pager.
 */
package com.brinelix.theme.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinelix.theme.ThemeApp;
import com.brinelix.theme.util.ViewAnimations;

final class IconsFadeInTask implements Runnable {

    final IconsFragment fragment;

    IconsFadeInTask(IconsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        ViewAnimations.fadeOut(this.fragment.progressBar);

        View view = this.fragment.viewPager;

        // The check skips the fade when the pager is already visible, so the animation plays only
        // on the first reveal.
        if (view.getVisibility() != View.VISIBLE) {

            Animation anim = AnimationUtils.loadAnimation(ThemeApp.getContext(),
                    android.R.anim.fade_in);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(anim);
            view.requestLayout();

        }

    }

}
