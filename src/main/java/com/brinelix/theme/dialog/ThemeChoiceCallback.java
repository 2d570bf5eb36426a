/*
 * Applies an app theme pick from ThemeDialog. It saves the index, sets the app-wide night mode to
 * match, dismisses the dialog, and recreates the activities so the new mode takes effect.
 */
package com.brinelix.theme.dialog;

import android.support.v7.app.AppCompatDelegate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.ThemeApp;
import com.brinelix.theme.util.ThemePrefs;

final class ThemeChoiceCallback
  implements MaterialDialog.ListCallbackSingleChoice
{
  final ThemeDialog themeDialog;
  
  ThemeChoiceCallback(ThemeDialog themeDialog)
  {
    this.themeDialog = themeDialog;
  }
  
  @Override
  public final boolean onSelection(MaterialDialog dialog, int which)
  {
    // The save goes through the static MainActivity.currentActivity, so that field must be set
    // whenever a choice is made.
    ThemePrefs.setAppTheme(MainActivity.currentActivity, which);
    // Index 0 turns night mode off, index 1 on, and any other index leaves it automatic.
    if (which == 0) {
      ThemeApp.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    } else if (which == 1) {
      ThemeApp.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
      ThemeApp.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
    }
    // The dialog is dismissed before the rebuild. Both MainActivity.currentActivity and the
    // dialog's host activity are recreated, and these can be the same activity.
    themeDialog.dismiss();
    MainActivity.currentActivity.recreate();
    themeDialog.getActivity().recreate();
    return true;
  }
}
