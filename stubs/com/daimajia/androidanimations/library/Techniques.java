// Stand-in for the animation names of a view-animation library (not served), played with android.animation.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public enum Techniques {
    DropOut, FadeIn, BounceInUp;

    /** The effect on a view, ending with the view shown in place. */
    Animator animator(View view) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        if (this == FadeIn) {
            return fade;
        }
        AnimatorSet set = new AnimatorSet();
        if (this == DropOut) {
            // Falls from above its own top edge and bounces on arrival, ending exactly in place.
            ObjectAnimator drop = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                    -(view.getTop() + view.getHeight()), 0f);
            BounceInterpolator bounce = new BounceInterpolator();
            drop.setInterpolator(t -> t < 1f ? bounce.getInterpolation(t) : 1f);
            set.playTogether(fade, drop);
        } else {
            // Rises from one view height below, overshoots a little and settles.
            set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 1f),
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight(), -30f, 10f, 0f));
        }
        return set;
    }
}
