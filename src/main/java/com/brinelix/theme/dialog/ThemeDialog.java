/*
 * Lets the user pick the app theme from R.array.app_theme_options, preselecting the index stored
 * by ThemePrefs, and passes the pick to ThemeChoiceCallback. The dark_theme argument styles only
 * the dialog frame.
 */
package com.brinelix.theme.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ThemePrefs;

public final class ThemeDialog
  extends DialogFragment
{
  public static ThemeDialog newInstance(boolean darkTheme)
  {
    ThemeDialog fragment = new ThemeDialog();
    Bundle args = new Bundle();
    args.putBoolean("dark_theme", darkTheme);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // The saved index is used directly as the list position, so the array order must match
    // ThemeChoiceCallback's mapping: 0 night mode off, 1 on, others automatic.
    return new MaterialDialog.Builder(getActivity()).title("App Theme").items(getResources().getStringArray(R.array.app_theme_options)).itemsCallbackSingleChoice(ThemePrefs.getAppTheme(getActivity()), new ThemeChoiceCallback(this)).positiveText("Choose").theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).build();
  }
}
