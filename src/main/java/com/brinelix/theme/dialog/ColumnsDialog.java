package com.brinelix.theme.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.afollestad.materialdialogs.ad;
import com.brinelix.dewfreetheme.R;

/**
 * Single-choice dialog for the number of wallpaper columns.
 */
public final class ColumnsDialog
  extends DialogFragment
{
  /**
   * paramInt is the index of the option to preselect, not the column count itself.
   */
  public static ColumnsDialog newInstance(boolean paramBoolean, int paramInt)
  {
    ColumnsDialog localColumnsDialog = new ColumnsDialog();
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("dark_theme", paramBoolean);
    localBundle.putInt("current", paramInt);
    localColumnsDialog.setArguments(localBundle);
    return localColumnsDialog;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle paramBundle)
  {
    // The preselected index comes from the "current" argument and must match the order of
    // column_options.
    return new com.afollestad.materialdialogs.l(getActivity()).a("Columns").a(getResources().getStringArray(R.array.column_options)).b("How many Columns would you like to view wallpapers").a(getArguments().getInt("current"), new ColumnChoiceCallback(this)).c(getString(R.string.okay)).f(getArguments().getBoolean("dark_theme") ? ad.b : ad.a).d();
  }
}
