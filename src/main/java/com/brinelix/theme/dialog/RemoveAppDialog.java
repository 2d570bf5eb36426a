/*
 * Presents the options from R.array.remove_options as a single-choice MaterialDialog with nothing
 * preselected, and routes the pick to RemoveAppCallback. getComponent builds the ComponentName of
 * LicenseActivity in the current activity's package, which the callback then enables or disables.
 */
package com.brinelix.theme.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.LicenseActivity;

public final class RemoveAppDialog
  extends DialogFragment
{
  private final int enabledState = 1;
  private final int disabledState = 2;
  private final int defaultState = 1;
  
  public static RemoveAppDialog newInstance(boolean darkTheme)
  {
    RemoveAppDialog fragment = new RemoveAppDialog();
    Bundle args = new Bundle();
    args.putBoolean("dark_theme", darkTheme);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // -1: no option is preselected
    return new MaterialDialog.Builder(getActivity()).title("Remove App").items(getResources().getStringArray(R.array.remove_options)).itemsCallbackSingleChoice(-1, new RemoveAppCallback(this)).positiveText("Choose").theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).build();
  }
  
  /**
   * getActivity supplies the package, so call this only while the fragment is attached, or the
   * ComponentName gets a null context.
   */
  final ComponentName getComponent()
  {
    return new ComponentName(getActivity(), LicenseActivity.class);
  }
}
