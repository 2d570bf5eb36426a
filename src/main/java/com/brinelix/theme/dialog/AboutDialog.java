/*
 * Shows the licences page in a MaterialDialog whose body is a WebView. newInstance stores the
 * dialog theme flag in the arguments bundle, and onCreateDialog reads it back when the framework
 * builds the dialog, so the fragment has to be created through newInstance or getArguments is
 * null. Link taps inside the page go to UrlOpenerClient, which hands them to another app.
 */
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

public final class AboutDialog
  extends DialogFragment
{
  public static AboutDialog newInstance(boolean darkTheme)
  {
    AboutDialog fragment = new AboutDialog();
    Bundle args = new Bundle();
    args.putBoolean("dark_theme", darkTheme);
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
      view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_about, null);
    }
    catch (InflateException e)
    {
      // Any inflate failure of this layout is reported as missing WebView support and rethrown, so
      // the dialog is never shown.
      throw new IllegalStateException("This device does not support Web Views.");
    }
    // customView(view, true) asks the library to wrap the inflated layout in a scroll view.
    MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(R.string.dialog_about).customView(view, true).positiveText(getResources().getString(R.string.close)).theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).build();
    WebView webView = (WebView)dialog.getCustomView().findViewById(R.id.webview);
    webView.getSettings();
    webView.setBackgroundColor(getResources().getColor(R.color.transparent));
    // The page follows the saved theme mode, not the dark_theme argument. Mode 0 loads the light
    // page, and any other value, for example 1 or 2, loads the dark one.
    if (ThemePrefs.resolveThemeMode(getActivity()) == 0) {
      webView.loadUrl("file:///android_asset/licences_light.html");
    } else {
      webView.loadUrl("file:///android_asset/licences_dark.html");
    }
    webView.setWebViewClient(new UrlOpenerClient(this));
    return dialog;
  }
}
