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
        private long duration = 1000L;

        private AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        /** Starts the effect on the view. */
        public void playOn(View view) {
            Animator animator = technique.animator(view);
            animator.setDuration(duration);
            animator.start();
        }
    }
}
