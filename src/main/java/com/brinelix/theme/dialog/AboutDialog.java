package com.brinelix.theme.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ThemePrefs;

/**
 * About dialog that shows the licence page in a WebView, with light or dark styling.
 */
public final class AboutDialog
  extends DialogFragment
{
  /**
   * The flag is stored in the arguments so it survives the fragment being recreated by the system.
   */
  public static AboutDialog newInstance(boolean paramBoolean)
  {
    AboutDialog localAboutDialog = new AboutDialog();
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("dark_theme", paramBoolean);
    localAboutDialog.setArguments(localBundle);
    return localAboutDialog;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle paramBundle)
  {
    View localView;
    try
    {
      localView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_about, null);
    }
    catch (InflateException localInflateException)
    {
      // An InflateException from this layout is treated as the device lacking WebView support, and
      // it is rethrown.
      throw new IllegalStateException("This device does not support Web Views.");
    }
    MaterialDialog localMaterialDialog = new MaterialDialog.Builder(getActivity()).title(R.string.dialog_about).customView(localView, true).positiveText(getResources().getString(R.string.close)).theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).build();
    WebView localWebView = (WebView)localMaterialDialog.getCustomView().findViewById(R.id.webview);
    localWebView.getSettings();
    localWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
    // Mode 0 loads the light page and any other value loads the dark page, independently of the
    // dialog's own dark flag.
    if (ThemePrefs.resolveThemeMode(getActivity()) == 0) {
      localWebView.loadUrl("file:///android_asset/licences_light.html");
    } else {
      localWebView.loadUrl("file:///android_asset/licences_dark.html");
    }
    // Link clicks go out to other apps instead of opening inside this WebView.
    localWebView.setWebViewClient(new UrlOpenerClient(this));
    return localMaterialDialog;
  }
}
