/*
 * Saves the user's chosen app theme in the same preferences file as AppPrefs and decides the theme
 * mode. The mode is returned as 0 or 1, where 0 matches system night off and 1 matches night on.
 */
package com.brinelix.theme.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.brinelix.dewfreetheme.R;

public final class ThemePrefs {

    private static String prefsName = "my_prefs";
    private static String appThemeKey = "app_theme";

    public static int getAppTheme(Context context) {
        // Gives 0 when nothing is stored.
        return getThemePrefs(context).getInt(appThemeKey,0);
    }

    public static void setAppTheme(Context context, int appTheme) {
        getThemePrefs(context).edit().putInt(appThemeKey, appTheme).apply();
    }

    private static SharedPreferences getThemePrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static int resolveThemeMode(Context context) {
        // A themetype resource of 0 or 1 fixes the mode whatever the saved choice is; any other
        // value defers to the saved theme.
        if(context.getResources().getInteger(R.integer.themetype) == 0) {
            return 0;
        } else if(context.getResources().getInteger(R.integer.themetype) == 1) {
            return 1;
        } else if(getAppTheme(context) == 0) {
            return 0;
        } else if(getAppTheme(context) == 1) {
            return 1;
        } else {
            switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_NO:
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    return 0;
                case Configuration.UI_MODE_NIGHT_YES:
                    return 1;
            }
        }
        // Also reached for any night bits that the switch does not list.
        return 0;
    }

}
