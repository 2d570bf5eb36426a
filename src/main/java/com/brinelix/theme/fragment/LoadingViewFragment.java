/*
 * Inflates the loading layout and keeps a reference to the spinner inside its own view. Unlike
 * LoadingFragment, it neither shows nor hides the spinner itself.
 */
package com.brinelix.theme.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinelix.dewfreetheme.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class LoadingViewFragment extends Fragment {
    CircularProgressBar progressSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base result is discarded; only the inflated layout below is returned.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating with a null parent means the layout root gets no LayoutParams from the
        // container.
        return inflater.inflate(R.layout.fragment_loading, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // grab views
        progressSpinner = (CircularProgressBar) view.findViewById(R.id.loading_progressSpinner);
    }


}
