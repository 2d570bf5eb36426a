/*
 * Callback for the full-size wallpaper download started by ApplyClickListener. When loading
 * starts, it opens a cancellable downloading dialog and stores it in the adapter. On failure it
 * closes that dialog and shows a download error Snackbar. On completion it stores the bitmap in
 * the adapter, closes the dialog and starts an ApplyWallpaperTask.
 */
package com.brinelix.theme.fragment.adapters;

import android.graphics.Bitmap;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.MainActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class WallpaperLoadCallback implements com.a.a.b.f.a {
    final ApplyClickListener applyClickListener;

    WallpaperLoadCallback(ApplyClickListener applyClickListener) {
        this.applyClickListener = applyClickListener;
    }

    @Override
    public final void onLoadingStarted(String imageUri) {
        WallpaperListAdapter adapter = this.applyClickListener.adapter;
        // Stored in the adapter so that onLoadingFailed and onLoadingComplete can close this
        // dialog later.
        adapter.dialog = new MaterialDialog.Builder(adapter.context)
                .title(adapter.context.getString(R.string.wallpaper_dialog_downloading)).negativeText(adapter.context.getString(R.string.cancel))
                .customView(R.layout.dialog_loading, false).callback(new CancelDialogCallback(this)).theme(WallpaperListAdapter.resolveDialogTheme(adapter)).build();
        adapter.dialog.show();
    }

    @Override
    public final void onLoadingFailed(FailReason failReason) {
        // On a failure the downloading dialog closes, nothing is applied and the failure is
        // reported.
        failReason.getType().name();
        WallpaperListAdapter adapter = this.applyClickListener.adapter;
        adapter.dialog.dismiss();
        Snackbar.make(MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content), adapter.context.getString(R.string.wallpaper_download_error), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void onLoadingComplete(View view, Bitmap bitmap) {
        WallpaperListAdapter adapter = this.applyClickListener.adapter;
        // The bitmap is stored before the task runs because ApplyWallpaperTask reads it from the
        // adapter, not from its arguments.
        adapter.bitmap = bitmap;
        // Closed before the task starts, since the task's onPreExecute replaces adapter.dialog and
        // this dialog could no longer be reached.
        adapter.dialog.dismiss();
        new ApplyWallpaperTask(adapter, adapter.context, this.applyClickListener.wallpaper, view).execute(new Void[0]);
    }

}
