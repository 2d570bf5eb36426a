/*
 * Reads the theme's bundled appfilter XML in the background and collects a "package/activity"
 * string for each item it lists. Back on the main thread, it gives these to a new
 * LoadLaunchableAppsTask as excluded components and starts that task. The new task is stored in
 * the fragment's loadAppsTask so that onDestroyView can cancel it.
 */
package com.brinelix.theme.fragment;

import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;
import com.brinelix.dewfreetheme.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class LoadAppFilterTask extends AsyncTask {
    final IconRequestFragment fragment;
    final String tag = "CurrentActivities";

    public LoadAppFilterTask(IconRequestFragment iconRequestFragment) {
        fragment = iconRequestFragment;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ArrayList<String> doInBackground(Object... params) {
        return loadActivityNames();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
    }

    @Override
    protected void onPostExecute(Object result) {
        // The list is empty when the XML could not be read, and then no app is excluded.
        ArrayList<String> currentActivities = (ArrayList<String>) result;
        this.fragment.loadAppsTask = new LoadLaunchableAppsTask(this.fragment);
        LoadLaunchableAppsTask loadLaunchableAppsTask = this.fragment.loadAppsTask;
        // The context must be set before execute, because loadLaunchableApps reads it on its first
        // line.
        loadLaunchableAppsTask.context = this.fragment.getActivity();
        loadLaunchableAppsTask.excludedComponents = currentActivities;
        this.fragment.loadAppsTask.execute();
    }

    private ArrayList<String> loadActivityNames() {
        ArrayList<String> currentActivities = new ArrayList<>();
        InputStream appfilter = null;
        try {
            XmlPullParserFactory mFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = mFactory.newPullParser();
            appfilter = this.fragment.getActivity().getResources().openRawResource(R.raw.appfilter);
            parser.setInput(appfilter, null);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // The name is null for text events, but it is only compared on END_TAG events,
                // where it is set.
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        if (name.equals("item")) {
                            String activityName;
                            String packageName;
                            try {
                                // For "ComponentInfo{com.example/com.example.Main}", splitting on
                                // "/" gives "ComponentInfo{com.example" and "com.example.Main}".
                                // Dropping the last character and the 14 characters of
                                // "ComponentInfo{" leaves "com.example/com.example.Main", the same
                                // form LoadLaunchableAppsTask builds.
                                activityName = parser.getAttributeValue(null, "component").split("/")[1];
                                activityName = activityName.substring(0, activityName.length() - 1);
                                packageName = parser.getAttributeValue(null, "component").split("/")[0];
                                packageName = packageName.substring(14, packageName.length());
                                currentActivities.add(packageName + "/" + activityName);
                            } catch (ArrayIndexOutOfBoundsException | StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                                Crashlytics.logException(e);
                                parser.getAttributeValue(null, "component");
                            }
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        } finally {
            if (appfilter != null) {
                try {
                    appfilter.close();
                } catch (IOException ignored) {
                }
            }
        }
        return currentActivities;
    }
}
