/*
 * Shows one icon and its name in a MaterialDialog with a close button. newInstance packs the theme
 * flag, the name and the drawable resource id into the arguments. onCreateDialog unpacks them into
 * the public fields, inflates dialog_icon and fills its text and image views. The close button
 * goes through IconDialogCallback, which dismisses the dialog.
 */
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

public final class IconDialog
  extends DialogFragment
{
  /**
   * Set only in onCreateDialog, so until the dialog is built these fields hold null and 0.
   */
  public String iconName;
  public int iconRes;
  
  public static IconDialog newInstance(boolean darkTheme, String iconName, int iconRes)
  {
    IconDialog fragment = new IconDialog();
    Bundle args = new Bundle();
    args.putBoolean("dark_theme", darkTheme);
    args.putString("icon_name", iconName);
    args.putInt("icon", iconRes);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    View view;
    try
    {
      view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_icon, null);
    }
    catch (InflateException e)
    {
      throw new IllegalStateException("This device does not support Web Views.");
    }
    // Reading from the arguments means the values survive the fragment being recreated, because
    // the framework keeps the arguments bundle.
    iconName = getArguments().getString("icon_name");
    iconRes = getArguments().getInt("icon");
    // customView(view, false) leaves the layout without a scroll wrapper, unlike the About and
    // changelog dialogs.
    MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).customView(view, false).theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).positiveText(R.string.close).onPositive(new IconDialogCallback(this)).build();
    View customView = dialog.getCustomView();
    TextView nameView = (TextView)customView.findViewById(R.id.icon_name);
    ImageView iconView = (ImageView)customView.findViewById(R.id.icon);
    nameView.setText(iconName);
    iconView.setImageResource(iconRes);
    return dialog;
  }
}
