/*
 * Wraps a spinner ProgressDialog in a fragment that neither the back key nor an outside touch can
 * cancel, so it stays until code dismisses it.
 */
package com.brinelix.theme.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

public final class IconProgressDialog
  extends DialogFragment
{
  /**
   * Null until onCreateDialog runs.
   */
  public ProgressDialog progressDialog;
  
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setMessage("Getting Icons Ready for Send");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(false);
    return progressDialog;
  }
}
