/*
 * Reveals the four home icons and plays a drop-out animation on each of them. HomeFragment posts
 * this runnable 500 ms after onStart and removes it in onStop and onDestroy. It finds the icons
 * through the fragment's activity, so the fragment must still be attached, with its layout in
 * place, when it runs.
 */
package com.brinelix.theme.fragment;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.brinelix.dewfreetheme.R;

final class DelayedIconAnimator implements Runnable {

    final HomeFragment fragment;
    DelayedIconAnimator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageView image1 = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_1);
        ImageView image2 = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_2);
        ImageView image3 = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_3);
        ImageView image4 = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_4);
        image1.setVisibility(View.VISIBLE);
        image2.setVisibility(View.VISIBLE);
        image3.setVisibility(View.VISIBLE);
        image4.setVisibility(View.VISIBLE);

        // All four animations start in the same run and differ only in length, so icon 1 lands
        // first and icon 4 last.
        YoYo.AnimationComposer composer1 = YoYo.with(Techniques.DropOut);
        // Durations rise by 500 ms per icon, from 500 up to 2000.
        composer1.duration(500L);
        composer1.playOn(image1);

        YoYo.AnimationComposer composer2 = YoYo.with(Techniques.DropOut);
        composer2.duration(1000L);
        composer2.playOn(image2);

        YoYo.AnimationComposer composer3 = YoYo.with(Techniques.DropOut);
        composer3.duration(1500L);
        composer3.playOn(image3);

        YoYo.AnimationComposer composer4 = YoYo.with(Techniques.DropOut);
        composer4.duration(2000L);
        composer4.playOn(image4);
    }
}
