/*
 * Finds every activity that appears in the launcher and sorts them by app label. It appends to the
 * fragment's listItems each one whose "package/activity" is not in excludedComponents, with its
 * label, names and app icon. On the main thread it gives the list to the adapter, shows a hint
 * snackbar, fades out the spinner and shows the send button. context and excludedComponents must
 * be set before execute, as LoadAppFilterTask does.
 */
package com.brinelix.theme.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.fragment.adapters.IconRequestListItems;
import com.brinelix.theme.util.ViewAnimations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadLaunchableAppsTask extends AsyncTask {
    final IconRequestFragment fragment;
    final String tag = "AsyncTaskIconRequest";
    Context context;
    /**
     * When left at this default, no app is excluded.
     */
    ArrayList<String> excludedComponents = new ArrayList<>();

    public LoadLaunchableAppsTask(IconRequestFragment iconRequestFragment) {
        fragment = iconRequestFragment;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ArrayList<IconRequestListItems> doInBackground(Object[] params) {
        return loadLaunchableApps();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
    }

    @Override
    protected void onPostExecute(Object result) {
        // Passes the list the fragment holds; the adapter keeps its own copy of it.
        fragment.adapter.updateItems((ArrayList<IconRequestListItems>) result);
        Snackbar snackbar = Snackbar.make(fragment.recyclerView, fragment.getString(R.string.icon_request_message), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(fragment.getActivity().getResources().getColor(R.color.primary));
        snackbar.show();
        ViewAnimations.fadeOut(fragment.progressBar);
        fragment.fab.show();
    }

    private ArrayList<IconRequestListItems> loadLaunchableApps() {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
        // The sort order, by application label and ignoring case, is the order the items are added
        // in.
        Collections.sort(apps, new AppLabelComparator(this, packageManager));
        for (ResolveInfo aPackageInfo : apps) {
            if (!aPackageInfo.activityInfo.packageName.equals(context.getPackageName())) {
            }
        }
        if (apps == null || apps.isEmpty()) {
        } else {
            for (final ResolveInfo aInfo : apps) {
                // An app whose details cannot be read is left out; the loop goes on with the rest.
                try {
                    String component = aInfo.activityInfo.packageName + "/" + aInfo.activityInfo.name;
                    // The key must be in the same "package/activity" form that LoadAppFilterTask
                    // builds, or the match fails and themed apps show up.
                    if (!excludedComponents.contains(component)) {
                        // The shown label comes from the activity, while the sort used the
                        // application label.
                        String appName = aInfo.loadLabel(packageManager).toString();
                        String packageName = aInfo.activityInfo.packageName;
                        String activityName = aInfo.activityInfo.name;
                        Drawable icon = packageManager.getApplicationIcon(packageName);
                        IconRequestListItems item = new IconRequestListItems(appName, packageName, activityName, icon);
                        // Items are appended to whatever the fragment's list already holds, from
                        // the background thread.
                        fragment.listItems.add(item);
                    }
                } catch (Exception e) {
                }
            }
        }
        return fragment.listItems;
    }
}
