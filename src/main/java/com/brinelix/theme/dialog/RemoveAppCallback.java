package com.brinelix.theme.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brinelix.theme.util.AppPrefs;

/**
 * Stores the chosen option and enables or disables the LicenseActivity component to match.
 */
final class RemoveAppCallback
  implements MaterialDialog.ListCallbackSingleChoice
{
  final RemoveAppDialog removeDialog;
  
  RemoveAppCallback(RemoveAppDialog paramRemoveAppDialog)
  {
    removeDialog = paramRemoveAppDialog;
  }
  
  @Override
  public final boolean onSelection(MaterialDialog paramMaterialDialog, int paramInt)
  {
    AppPrefs.setRemoveAppFlag(removeDialog.getActivity(), paramInt);
    // Option 0 disables the LicenseActivity component, any other option enables it again
    if (paramInt == 0) {
      // State 2 is COMPONENT_ENABLED_STATE_DISABLED and state 1 is ENABLED; the final 1 is
      // DONT_KILL_APP, so the app keeps running.
      removeDialog.getActivity().getPackageManager().setComponentEnabledSetting(removeDialog.getComponent(), 2, 1);
    } else {
      removeDialog.getActivity().getPackageManager().setComponentEnabledSetting(removeDialog.getComponent(), 1, 1);
    }
    return true;
  }
}
