package com.brinelix.theme.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconCache;
import com.brinelix.theme.util.ThemePrefs;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Changelog dialog that shows the changelog page above a grid of the cached icons.
 */
public final class ChangelogDialog
  extends DialogFragment
{
  public static ChangelogDialog newInstance(boolean paramBoolean)
  {
    ChangelogDialog localChangelogDialog = new ChangelogDialog();
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("dark_theme", paramBoolean);
    localChangelogDialog.setArguments(localBundle);
    return localChangelogDialog;
  }
  
  @Override
  @SuppressLint({"InflateParams"})
  public final Dialog onCreateDialog(Bundle paramBundle)
  {
    View localView;
    try
    {
      localView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_changelog, null);
    }
    catch (InflateException localInflateException)
    {
      // An InflateException is reported as the device lacking WebView support.
      throw new IllegalStateException("This device does not support Web Views.");
    }
    MaterialDialog localMaterialDialog = new MaterialDialog.Builder(getActivity()).title(R.string.changelog).customView(localView, true).positiveText(getResources().getString(R.string.close)).theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).build();
    WebView localWebView = (WebView)localMaterialDialog.getCustomView().findViewById(R.id.webview);
    localWebView.getSettings();
    localWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
    // Mode 0 selects the light changelog page and any other value selects the dark one.
    if (ThemePrefs.resolveThemeMode(getActivity()) == 0) {
      localWebView.loadUrl("file:///android_asset/changelog_light.html");
    } else {
      localWebView.loadUrl("file:///android_asset/changelog_dark.html");
    }
    GridView localGridView = (GridView)localMaterialDialog.getCustomView().findViewById(R.id.icon_grid);
    localGridView.setNumColumns(getResources().getInteger(R.integer.column_count_icon_dialog));
    // Stretch mode 2 is STRETCH_COLUMN_WIDTH, so columns widen to fill the row.
    localGridView.setStretchMode(2);
    ((CircularProgressBar)localMaterialDialog.getCustomView().findViewById(R.id.dialog_progress)).setVisibility(8);
    // The adapter reads IconCache.icons directly, so the grid shows whatever that list holds when
    // the dialog is built.
    localGridView.setAdapter(new IconGridAdapter(getActivity(), IconCache.icons));
    return localMaterialDialog;
  }
}
