/*
 * Shows the FAQ preference screen loaded from R.xml.preferences_faq. Its background is painted to
 * match the resolved theme mode.
 */
package com.brinelix.theme.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ThemePrefs;

// Shows a generic FAQ text, solely for potential questions that come up
public final class FaqFragment extends PreferenceFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Mode 0 takes the light background color; every other mode value takes the dark one.
        if (ThemePrefs.resolveThemeMode(getActivity()) == 0) {
            view.setBackgroundColor(this.getResources().getColor(R.color.back_material_light));
        } else {
            view.setBackgroundColor(this.getResources().getColor(R.color.back_material_dark));
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FAQ entries are loaded as preferences, so they render as a preference list.
        addPreferencesFromResource(R.xml.preferences_faq);
    }
}
