package com.brinelix.theme.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.t;

/**
 * Button callback that only dismisses the icon dialog.
 */
final class IconDialogCallback
  implements t
{
  final IconDialog iconDialog;
  
  IconDialogCallback(IconDialog paramIconDialog)
  {
    iconDialog = paramIconDialog;
  }
  
  @Override
  public final void a(MaterialDialog paramMaterialDialog)
  {
    paramMaterialDialog.dismiss();
  }
}
