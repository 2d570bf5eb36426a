package com.brinelix.theme.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.os.Bundle;

import com.afollestad.materialdialogs.ad;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.LicenseActivity;

/**
 * Dialog for choosing whether the launcher entry of LicenseActivity is hidden.
 */
public final class RemoveAppDialog
  extends DialogFragment
{
  private final int enabledState = 1;
  private final int disabledState = 2;
  private final int defaultState = 1;
  
  public static RemoveAppDialog newInstance(boolean paramBoolean)
  {
    RemoveAppDialog localRemoveAppDialog = new RemoveAppDialog();
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("dark_theme", paramBoolean);
    localRemoveAppDialog.setArguments(localBundle);
    return localRemoveAppDialog;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle paramBundle)
  {
    // -1: no option is preselected
    return new com.afollestad.materialdialogs.l(getActivity()).a("Remove App").a(getResources().getStringArray(R.array.remove_options)).a(-1, new RemoveAppCallback(this)).c("Choose").f(getArguments().getBoolean("dark_theme") ? ad.b : ad.a).d();
  }
  
  /**
   * The component whose enabled state is toggled by the remove option.
   */
  final ComponentName getComponent()
  {
    return new ComponentName(getActivity(), LicenseActivity.class);
  }
}
