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
        AnalyticsTrackers.getInstance2().getTracker(TrackerTarget.APP)
                .a(new com.google.android.gms.analytics.p("UX", "Send Icon Request")
                        .a("icon_request").a());
        new ExportRequestTask(fragment).execute();
    }
}
