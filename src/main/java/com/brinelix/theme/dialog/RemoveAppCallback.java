/*
 * Applies a choice from RemoveAppDialog: it saves the chosen index as a preference, then turns the
 * LicenseActivity component off or on through PackageManager. The component name comes from
 * RemoveAppDialog.getComponent.
 */
package com.brinelix.theme.dialog;

import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brinelix.theme.util.AppPrefs;

final class RemoveAppCallback
  implements MaterialDialog.ListCallbackSingleChoice
{
  final RemoveAppDialog removeDialog;
  
  RemoveAppCallback(RemoveAppDialog removeDialog)
  {
    this.removeDialog = removeDialog;
  }
  
  @Override
  public final boolean onSelection(MaterialDialog dialog, int which)
  {
    // The raw index is stored before the component change, so the preference holds it even if that
    // call throws.
    AppPrefs.setRemoveAppFlag(removeDialog.getActivity(), which);
    // Option 0 disables the LicenseActivity component, any other option enables it again
    if (which == 0) {
      // DONT_KILL_APP keeps the app running.
      removeDialog.getActivity().getPackageManager().setComponentEnabledSetting(removeDialog.getComponent(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    } else {
      removeDialog.getActivity().getPackageManager().setComponentEnabledSetting(removeDialog.getComponent(), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
    // Returning true tells the library the selection is accepted.
    return true;
  }
}
