package com.brinelix.theme.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;

/**
 * Dialog that shows a single icon together with its name.
 */
public final class IconDialog
  extends DialogFragment
{
  /**
   * Copied from the arguments in onCreateDialog, so they are only set once the dialog has been
   * built.
   */
  public String iconName;
  public int iconRes;
  
  public static IconDialog newInstance(boolean paramBoolean, String paramString, int paramInt)
  {
    IconDialog localIconDialog = new IconDialog();
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("dark_theme", paramBoolean);
    localBundle.putString("icon_name", paramString);
    localBundle.putInt("icon", paramInt);
    localIconDialog.setArguments(localBundle);
    return localIconDialog;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle paramBundle)
  {
    View localView;
    try
    {
      localView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_icon, null);
    }
    catch (InflateException localInflateException)
    {
      // An InflateException is reported in the same way as in the WebView dialogs.
      throw new IllegalStateException("This device does not support Web Views.");
    }
    iconName = getArguments().getString("icon_name");
    iconRes = getArguments().getInt("icon");
    // The second argument is false here, unlike the scrolling dialogs, and the close button is
    // wired to a callback.
    MaterialDialog localMaterialDialog = new MaterialDialog.Builder(getActivity()).customView(localView, false).theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).positiveText(R.string.close).onPositive(new IconDialogCallback(this)).build();
    View localCustomView = localMaterialDialog.getCustomView();
    TextView localTextView = (TextView)localCustomView.findViewById(R.id.icon_name);
    ImageView localImageView = (ImageView)localCustomView.findViewById(R.id.icon);
    localTextView.setText(iconName);
    localImageView.setImageResource(iconRes);
    return localMaterialDialog;
  }
}
