// Stand-in for the shrunk name of the animation entry point (see com.daimajia.androidanimations.library.YoYo).
package com.daimajia.a.a;

import com.daimajia.androidanimations.library.Techniques;

public final class c_2 {

    private c_2() {
    }

    /** with. */
    public static d_2 a(b_2 technique) {
        return new d_2(Techniques.valueOf(technique.name()));
    }
}
