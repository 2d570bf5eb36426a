/*
 * Sorts launcher activities by the label of the application that owns each one, ignoring case, so
 * the list of launchable apps appears in alphabetical order.
 */
package com.brinelix.theme.fragment;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

final class AppLabelComparator implements Comparator {
    private final PackageManager packageManager;
    private final LoadLaunchableAppsTask owner;

    AppLabelComparator(LoadLaunchableAppsTask loadLaunchableAppsTask, PackageManager packageManager) {
        this.owner = loadLaunchableAppsTask;
        this.packageManager = packageManager;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        ResolveInfo ri1 = (ResolveInfo) obj1;
        ResolveInfo ri2 = (ResolveInfo) obj2;
        // The labels compared come from applicationInfo rather than the activity, so two launcher
        // activities of one app compare equal.
        return packageManager.getApplicationLabel(ri1.activityInfo.applicationInfo).toString().compareToIgnoreCase(packageManager.getApplicationLabel(ri2.activityInfo.applicationInfo).toString());
    }
}
