/*
 * Sets the downloaded bitmap as the device wallpaper off the main thread. onPreExecute builds a
 * loading dialog, stores it in the adapter's dialog field and shows it. doInBackground calls
 * applyWallpaper with the bitmap the adapter holds. onPostExecute then dismisses that same dialog
 * and shows a Snackbar on the current activity's content view. The failed flag carries the outcome
 * from the background step to the UI step.
 */
package com.brinelix.theme.fragment.adapters;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.core.wallpaper.WallpaperItem;

import java.io.IOException;

final class ApplyWallpaperTask extends AsyncTask {
    final WallpaperListAdapter adapter;
    Context context;
    WallpaperItem wallpaper;
    View view;
    /**
     * Set to true in applyWallpaper when setBitmap throws; it stays false otherwise.
     */
    boolean failed;

    public ApplyWallpaperTask(WallpaperListAdapter adapter, Context context, WallpaperItem wallpaper, View view) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.wallpaper = wallpaper;
        this.view = view;
    }

    @Override
    protected final void onPreExecute() {
        // Replaces any dialog the adapter already holds; the new one uses the dialog_loading
        // layout and the light or dark theme from resolveDialogTheme.
        this.adapter.dialog = new MaterialDialog.Builder(this.adapter.context).title(this.adapter.context.getString(R.string.wallpaper_dialog_apply)).negativeText(this.adapter.context.getString(R.string.cancel)).customView(R.layout.dialog_loading, false).callback(new ApplyDialogCallback(this)).theme(WallpaperListAdapter.resolveDialogTheme(this.adapter)).build();
        this.adapter.dialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.applyWallpaper();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Closes the dialog opened in onPreExecute, read back from the adapter's shared field.
        this.adapter.dialog.dismiss();
        // Reports success only when setBitmap did not throw.
        Snackbar.make(MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content), this.failed ? this.context.getString(R.string.wallpaper_error) : "Wallpaper " + this.wallpaper.name + " has been applied", Snackbar.LENGTH_LONG).show();
    }

    private Void applyWallpaper() {
        // Takes the WallpaperManager from MainActivity.currentActivity, not from the stored
        // context.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainActivity.currentActivity);

        try {
            wallpaperManager.setBitmap(this.adapter.bitmap);
        } catch (IOException ioException) {
            ioException.printStackTrace();
            // IOException is logged and remembered, so onPostExecute reports the failure.
            Crashlytics.getInstance().core.logException(ioException);
            this.failed = true;
        }

        return null;
    }

}
