/*
 * Performs the delayed first-time pager setup for IconsFragment, the same steps the fragment runs
 * directly when restored. It moves the activity's tabLayout into appBar, builds a
 * SectionsPagerAdapter, stores it in the fragment's adapter field, passes it to viewPager and
 * links the tabs to the pager.
 */
package com.brinelix.theme.fragment;

import android.view.ViewGroup;

import com.brinelix.theme.MainActivity;
import com.brinelix.theme.fragment.adapters.SectionsPagerAdapter;

final class IconsPagerSetupTask implements Runnable {

    final IconsFragment fragment;

    IconsPagerSetupTask(IconsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        // Detach first, because a view that has a parent cannot be added elsewhere.
        if (((ViewGroup)((MainActivity) this.fragment.getActivity())
                .tabLayout.getParent()) != null) {
            ((ViewGroup) ((MainActivity) this.fragment.getActivity())
                    .tabLayout.getParent()).removeView(
                    ((MainActivity) this.fragment.getActivity()).tabLayout);
        }

        ((MainActivity) this.fragment.getActivity())
                .appBar.addView(((MainActivity) this.fragment.getActivity()).tabLayout);
        this.fragment.adapter = new SectionsPagerAdapter(
                this.fragment.getChildFragmentManager(),
                this.fragment.getActivity());
        this.fragment.viewPager.setAdapter(this.fragment.adapter);
        ((MainActivity) this.fragment.getActivity())
                .tabLayout.setupWithViewPager(this.fragment.viewPager);

    }

}
