/*
 * Positive-button handler for IconDialog; a click dismisses the dialog it belongs to.
 */
package com.brinelix.theme.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

final class IconDialogCallback
  implements MaterialDialog.SingleButtonCallback
{
  final IconDialog iconDialog;
  
  IconDialogCallback(IconDialog iconDialog)
  {
    this.iconDialog = iconDialog;
  }
  
  @Override
  public final void onClick(MaterialDialog dialog)
  {
    dialog.dismiss();
  }
}
