/*
 * Handles taps on the send button by logging an analytics event and starting a new export task for
 * the fragment.
 */
package com.brinelix.theme.fragment;

import android.view.View;

import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.TrackerTarget;

final class SendRequestClickListener implements View.OnClickListener {

    private final IconRequestFragment fragment;

    SendRequestClickListener(IconRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                .send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("UX", "Send Icon Request")
                        .setLabel("icon_request").build());
        // A new task is made on each tap because an AsyncTask instance can execute only once.
        new ExportRequestTask(fragment).execute();
    }
}
