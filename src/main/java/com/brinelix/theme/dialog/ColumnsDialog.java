/*
 * Offers the wallpaper column options from R.array.column_options as a single-choice
 * MaterialDialog, with the index passed to newInstance preselected. A choice goes to
 * ColumnChoiceCallback, which stores the count and refreshes the wallpaper fragment.
 */
package com.brinelix.theme.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;

public final class ColumnsDialog
  extends DialogFragment
{
  /**
   * selectedIndex is the index of the option to preselect, not the column count itself.
   */
  public static ColumnsDialog newInstance(boolean darkTheme, int selectedIndex)
  {
    ColumnsDialog fragment = new ColumnsDialog();
    Bundle args = new Bundle();
    args.putBoolean("dark_theme", darkTheme);
    args.putInt("current", selectedIndex);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // The array order must match ColumnChoiceCallback's mapping: index 0 is one column, 1 is two,
    // and any other index is three. Both values read here come from the bundle that newInstance
    // sets.
    return new MaterialDialog.Builder(getActivity()).title("Columns").items(getResources().getStringArray(R.array.column_options)).content("How many Columns would you like to view wallpapers").itemsCallbackSingleChoice(getArguments().getInt("current"), new ColumnChoiceCallback(this)).positiveText(getString(R.string.okay)).theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).build();
  }
}
