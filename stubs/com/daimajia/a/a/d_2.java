// Stand-in for the shrunk name of YoYo.AnimationComposer; the duration is the inherited field c.
package com.daimajia.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class d_2 extends YoYo.AnimationComposer {

    d_2(Techniques technique) {
        super(technique);
    }

    /** playOn. */
    public void a(View view) {
        playOn(view);
    }
}
