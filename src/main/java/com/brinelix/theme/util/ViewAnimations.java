/*
 * Fades a view out and leaves it invisible, and does nothing if it is already invisible.
 */
package com.brinelix.theme.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinelix.theme.ThemeApp;

public final class ViewAnimations {
    public static void fadeOut(View view) {
        if(view.getVisibility() != View.INVISIBLE) {
            // The animation is loaded with ThemeApp's app-wide context, so callers don't pass a
            // context.
            Animation fade =
                    AnimationUtils.loadAnimation(ThemeApp.getContext(),android.R.anim.fade_out);
            view.startAnimation(fade);
            view.setVisibility(View.INVISIBLE);
            view.requestLayout();
        }
    }
}
