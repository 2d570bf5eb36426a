package com.brinelix.theme.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.ThemeApp;
import com.brinelix.theme.util.ThemePrefs;

/**
 * Saves the theme choice, applies the matching night mode and restarts the activities.
 */
final class ThemeChoiceCallback
  implements MaterialDialog.ListCallbackSingleChoice
{
  final ThemeDialog themeDialog;
  
  ThemeChoiceCallback(ThemeDialog paramThemeDialog)
  {
    themeDialog = paramThemeDialog;
  }
  
  @Override
  public final boolean onSelection(MaterialDialog paramMaterialDialog, int paramInt)
  {
    ThemePrefs.setAppTheme(MainActivity.currentActivity, paramInt);
    // Index 0 maps to mode 1, index 1 to mode 2, and any other index to mode 0.
    if (paramInt == 0) {
      ThemeApp.setDefaultNightMode(1);
    } else if (paramInt == 1) {
      ThemeApp.setDefaultNightMode(2);
    } else {
      ThemeApp.setDefaultNightMode(0);
    }
    // The dialog is dismissed before the activities are recreated, so it is not restored together
    // with them.
    themeDialog.dismiss();
    MainActivity.currentActivity.recreate();
    themeDialog.getActivity().recreate();
    return true;
  }
}
