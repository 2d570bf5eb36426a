/*
 * Keeps a few app settings in one private SharedPreferences file, each under its own key. Getters
 * fall back to a fixed default when a key has never been written, and setters save in the
 * background with apply().
 */
package com.brinelix.theme.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {

    private static String prefsName = "my_prefs";

    private static String buildKey = "current_build";
    private static String licenseCheckKey = "license_check";
    private static String numberColumnsKey = "number_columns";
    private static String removeAppKey = "remove_app";

    /**
     * Every accessor goes through here, so all keys share the one file named my_prefs, the same
     * file ThemePrefs opens.
     */
    private static SharedPreferences getPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs;
    }

    public static int getNumberColumns(Context context) {
        // Gives 2 columns until a value has been stored.
        return getPrefs(context).getInt(numberColumnsKey,2);
    }

    public static void setNumberColumns(Context context, int numColumns) {
        getPrefs(context).edit().putInt(numberColumnsKey, numColumns).apply();
    }

    public static int getCurrentBuild(Context context) {
        // Gives build 1 until a value is stored, so on first run AppVersionUtil treats any
        // installed version code above 1 as an update.
        return getPrefs(context).getInt(buildKey,1);
    }

    public static void setCurrentBuild(Context context, int version) {
        getPrefs(context).edit().putInt(buildKey, version).apply();
    }

    public static Boolean getLicenseCheck(Context context) {
        // Gives false when no check has been recorded.
        return getPrefs(context).getBoolean(licenseCheckKey,false);
    }

    public static void setLicenseCheck(Context context, Boolean check) {
        getPrefs(context).edit().putBoolean(licenseCheckKey, check).apply();
    }

    public static void setRemoveAppFlag(Context context, int flag) {
        getPrefs(context).edit().putInt(removeAppKey, flag).apply();
    }
}
