// Stand-in for the shrunk name of the animation names (see com.daimajia.androidanimations.library.Techniques).
package com.daimajia.a.a;

public enum b_2 {
    FadeIn, BounceInUp
}
