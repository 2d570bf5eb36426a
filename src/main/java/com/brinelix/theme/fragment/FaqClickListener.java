/*
 * Stacks a new FaqFragment over the settings screen when the FAQ preference is clicked. It records
 * the change on the back stack under "faq" so Back returns to settings, and sets the toolbar title
 * to the FAQ drawer string.
 */
package com.brinelix.theme.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.preference.Preference;

import com.crashlytics.android.Crashlytics;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.SettingsActivity;

final class FaqClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    FaqClickListener(SettingsFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The cast requires the settings fragment to be hosted by SettingsActivity, whose toolbar
        // field is used below.
        SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        // This local shadows the listener's field, so the field is reached through this.fragment
        // on the next line.
        Fragment fragment = new FaqFragment();
        String tag = this.fragment.getString(R.string.drawer_faq);
        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        // The FAQ fragment is added, not replaced, so the settings fragment stays underneath in
        // content_frame.
        fragmentTransaction.add(R.id.content_frame, fragment, "faq");
        fragmentTransaction.addToBackStack("faq");
        try {
            fragmentTransaction.commit();
        } catch (Exception ex) {
            // A failed commit is only logged, so the title below is still changed even when no FAQ
            // fragment appears.
            Crashlytics.logException(ex);
        }
        activity.toolbar.setTitle(tag);
        return false;
    }
}
