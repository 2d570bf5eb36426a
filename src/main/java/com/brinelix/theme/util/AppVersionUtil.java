/*
 * Compares the installed package's version code with the build number kept in AppPrefs and saves
 * any newer build, and also reads the installed version name. Package lookup failures are printed
 * and sent to Crashlytics rather than thrown.
 */
package com.brinelix.theme.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.crashlytics.android.Crashlytics;

public final class AppVersionUtil extends Activity {

    public static Boolean checkVersionUpdated(Context appContext) {

        Boolean versionChanged = false;

        int currentBuild = AppPrefs.getCurrentBuild(appContext);

        PackageManager pkgMgr = appContext.getPackageManager();
        // Stays 0 if there is no package manager or the lookup fails, so with the default stored
        // build of 1 no update is reported.
        int releaseBuild = 0;
            if (pkgMgr != null) {
                try {
                    // get package info
                    String pkgName = appContext.getPackageName();
                    PackageInfo info = pkgMgr.getPackageInfo(pkgName, 0);

                    releaseBuild = info.versionCode;

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }

        // Only a strictly higher code counts and is saved: with 3 stored and 4 installed this
        // returns true and stores 4, and the next call returns false.
        if (releaseBuild > currentBuild) {
            versionChanged = true;
            AppPrefs.setCurrentBuild(appContext, releaseBuild);
        }

        return versionChanged;

    }

    public static String getVersionName(Context appContext) {
        PackageManager pkgMgr = appContext.getPackageManager();
        String pkgName = null;
        if (pkgMgr != null) {
            try {
                // get package info
                pkgName = appContext.getPackageName();
                PackageInfo info = pkgMgr.getPackageInfo(pkgName, 0);
                return info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }

        // Reached when there is no package manager or the lookup throws, so callers must handle
        // null.
        return null;
    }

}
