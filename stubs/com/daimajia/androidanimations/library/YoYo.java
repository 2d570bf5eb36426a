// Stand-in for the entry point of a view-animation library (not served), played with android.animation.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.view.View;

public final class YoYo {

    private YoYo() {
    }

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    /** One effect with its duration. */
    public static class AnimationComposer {

        private final Techniques technique;
        /** Duration in milliseconds. */
        public long c = 1000L;

        protected AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        /** Starts the effect on the view. */
        public void playOn(View view) {
            Animator animator = technique.animator(view);
            animator.setDuration(c);
            animator.start();
        }
    }
}
