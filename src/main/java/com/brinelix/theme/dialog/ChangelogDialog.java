/*
 * Builds the changelog dialog: a MaterialDialog holding a WebView with a light or dark changelog
 * page, plus a grid of icons taken from IconCache.icons. The dark_theme argument from newInstance
 * styles only the dialog frame. The page variant comes from ThemePrefs.resolveThemeMode, so the
 * two can differ. IconGridAdapter supplies one ImageView per cached entry.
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
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconCache;
import com.brinelix.theme.util.ThemePrefs;

public final class ChangelogDialog
  extends DialogFragment
{
  public static ChangelogDialog newInstance(boolean darkTheme)
  {
    ChangelogDialog fragment = new ChangelogDialog();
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
      view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_changelog, null);
    }
    catch (InflateException e)
    {
      throw new IllegalStateException("This device does not support Web Views.");
    }
    MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(R.string.changelog).customView(view, true).positiveText(getResources().getString(R.string.close)).theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT).build();
    WebView webView = (WebView)dialog.getCustomView().findViewById(R.id.webview);
    webView.getSettings();
    webView.setBackgroundColor(getResources().getColor(R.color.transparent));
    // Mode 0 picks the light page, and every other mode picks the dark page.
    if (ThemePrefs.resolveThemeMode(getActivity()) == 0) {
      webView.loadUrl("file:///android_asset/changelog_light.html");
    } else {
      webView.loadUrl("file:///android_asset/changelog_dark.html");
    }
    GridView gridView = (GridView)dialog.getCustomView().findViewById(R.id.icon_grid);
    // The column count comes from an integer resource, so it can vary by screen configuration.
    gridView.setNumColumns(getResources().getInteger(R.integer.column_count_icon_dialog));
    // Columns widen to fill the row.
    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    // The layout's progress view is hidden at once, because the icons come straight from the
    // in-memory cache rather than being loaded here.
    dialog.getCustomView().findViewById(R.id.dialog_progress).setVisibility(View.GONE);
    // The adapter keeps the cache list itself, not a copy, so an empty list leaves the grid blank,
    // and a null list makes getCount throw.
    gridView.setAdapter(new IconGridAdapter(getActivity(), IconCache.icons));
    return dialog;
  }
}
