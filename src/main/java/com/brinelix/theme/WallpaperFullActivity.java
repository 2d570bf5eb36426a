/*
 * Full-screen wallpaper viewer. onCreate reads a WallpaperItem from the intent, attaches listeners
 * to the apply, save and back buttons, and, when online, has the image loader display the
 * wallpaper URL in the static photoView with load and progress listeners; when offline it shows a
 * dialog instead. Permission results for request codes 2 and 3 start SaveWallpaperTask or
 * ApplyWallpaperTask. saveWallpaper copies the image into the external wallpaper folder as
 * name.png, taking it from the loader's disk cache when present and downloading it otherwise, then
 * tells the media scanner. scaleAndCrop resizes a bitmap so it covers a target size.
 */
package com.brinelix.theme;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.b.f_2;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.wallpaper.ConnectivityChecker;
import com.brinelix.theme.core.wallpaper.ScaleMode;
import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.brinelix.theme.util.DimensionUtil;
import com.brinelix.theme.util.ThemePrefs;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import uk.co.senab.photoview.PhotoView;

/**
 * WallpaperFullActivity
 */
public class WallpaperFullActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Static, so the load and dialog callbacks reach it; replaced on each onCreate and released
     * when its activity is destroyed.
     */
    public static PhotoView photoView;

    /**
     * Its bottom margin is changed in onConfigurationChanged.
     */
    FloatingActionMenu fabMenu;

    /**
     * Provides the url that is displayed and saved, and the name used for the saved file.
     */
    WallpaperItem wallpaper;

    MaterialDialog dialog;

    Boolean pending = false;

    Bitmap sourceBitmap, resultBitmap;

    /**
     * Set in onCreate to the same main/theme/wallpaper path that ThemeApp measures and clears;
     * saveWallpaper writes into it.
     */
    File wallpaperDir;

    int targetWidth, targetHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Define WP directory
        wallpaperDir = new File(Environment.getExternalStorageDirectory(),
                super.getResources().getString(R.string.main_external_storage_folder)
                + "/" + super.getResources().getString(R.string.theme_external_storage_folder)
                + "/" + super.getResources().getString(R.string.wallpaper_external_storage_folder));

        // Must come before the findViewById calls below.
        setContentView(R.layout.activity_wallpaper_full);

        fabMenu = (FloatingActionMenu) findViewById(R.id.fab_main);

        FloatingActionButton fabApply = (FloatingActionButton) findViewById(R.id.fab_apply);
        fabApply.setOnClickListener(new ApplyWallpaperClickListener(this));

        FloatingActionButton fabSave = (FloatingActionButton) findViewById(R.id.fab_save);
        fabSave.setOnClickListener(new SaveWallpaperClickListener(this));

        FloatingActionButton fabBack = (FloatingActionButton) findViewById(R.id.fab_back);
        fabBack.setOnClickListener(new CloseClickListener(this));

        // The field is static, so each new instance overwrites it; onDestroy clears it only while
        // it still points to this instance's view.
        photoView = (PhotoView) findViewById(R.id.wp_image);
        // CENTER_CROP fills the whole view and cuts off whatever overflows.
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Fetch wallpaper object for details
        wallpaper = (WallpaperItem) getIntent().getSerializableExtra("wallpaper_activity_data");

        assert wallpaper != null;
        // When offline, no load is started, and the dialog callback decides what happens next.
        if (!ConnectivityChecker.isConnected(this)) {
            // Check Connectivity, if there is no internet connection act accordingly
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.noconnection))
                    .content(getString(R.string.noconnection_msg))
                    .positiveText(R.string.okay)
                    .callback(new NoConnectionDialogCallback(this))
                    .theme(getDialogTheme())
                    .build()
                    .show();
        } else {
            f_2 loader = f_2.getInstance();
            // Null options mean the defaults set in ThemeApp apply: placeholders plus memory and
            // disk caching. That disk cache entry is what saveWallpaper copies from later.
            loader.displayImage(wallpaper.url, new ImageViewAware(photoView), null,
                    new WallpaperImageLoadListener(this, loader, fabApply, fabBack, fabSave),
                    new DownloadProgressListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a load still bound to this screen's view, then lets the view and its bitmap go.
        if (photoView == findViewById(R.id.wp_image)) {
            f_2.getInstance().cancelDisplayTask(photoView);
            photoView = null;
        }
        super.onDestroy();
    }

    final int getDialogTheme() {
        // Theme mode 0 picks the light dialog theme; any other mode picks the dark one.
        return ThemePrefs.resolveThemeMode(this) == 0 ?
                Theme.LIGHT : Theme.DARK;
    }

    /**
     * Reports the opening of this screen to analytics.
     */
    @Override
    public void onStart () {
        super.onStart();
        // Needs AnalyticsTrackers.initialize, which ThemeApp.onCreate calls, and sends an event on
        // every start, including a return from the background.
        com.google.android.gms.analytics.Tracker tracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("UX", "open").setLabel("wallpaperfull").build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Called only for changes the activity declares it handles. The bottom margin becomes 24dp
        // in landscape and 64dp in portrait; any other orientation leaves it unchanged.
        ViewGroup.MarginLayoutParams lp =  (ViewGroup.MarginLayoutParams) fabMenu.getLayoutParams();
        if (newConfig.orientation== Configuration.ORIENTATION_LANDSCAPE){
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin,  DimensionUtil.dpToPx(this, 24));
        }else if (newConfig.orientation== Configuration.ORIENTATION_PORTRAIT){
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin,  DimensionUtil.dpToPx(this, 64));
        }
    }

    /**
     * Scales the bitmap so that it covers the given size, then crops it to the given
     * height if it is taller.
     *
     * @param src    The original bitmap.
     * @param width  The destination width.
     * @param height The destination height.
     * @return The scaled and cropped bitmap.
     */
    static Bitmap scaleAndCrop(Bitmap src, final int width, final int height) {

        // Source Bitmap
        int sW = src.getWidth();
        // Example with a 1000x500 source and a 1080x1920 target, used in the steps below.
        int sH = src.getHeight();

        // Percent growth needed to reach the target width: from 1000 to 1080 it is 8.
        float wIncreaseF = (float) (width - sW) / sW * 100;                              // W Increase in percent.
        // Height after the same growth, which keeps the aspect ratio: 500 grows to 540.
        float newHeightF = sH * wIncreaseF / 100 + sH;
        float newWidthF = width;

        // If fitting the width leaves the image too short, growth continues until the height
        // matches: (1920 - 540) / 500 * 100 + 8 = 284 percent, giving 3840x1920.
        if (newHeightF < height) {                                                       // When fillHeight mode on.
            float hIncreaseF = (height - newHeightF) / sH * 100 + wIncreaseF;            // H Increase in percent.
            newHeightF = sH + sH * hIncreaseF / 100;
            newWidthF = hIncreaseF * sW / 100 + sW;
        }

        // The int casts truncate, so float error can cost one pixel.
        int newHeight = (int) newHeightF;
        int newWidth = (int) newWidthF;

        // Scale
        int mode = ScaleMode.FIT;
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        Rect srcRect;
        if (mode == ScaleMode.CROP) {
            float dstAspect = (float) newWidth / newHeight;
            if ((float) srcWidth / srcHeight > dstAspect) {
                int cropWidth = (int) (srcHeight * dstAspect);
                int left = (srcWidth - cropWidth) / 2;
                srcRect = new Rect(left, 0, cropWidth + left, srcHeight);
            } else {
                int cropHeight = (int) (srcWidth / dstAspect);
                int top = (srcHeight - cropHeight) / 2;
                srcRect = new Rect(0, top, srcWidth, cropHeight + top);
            }
        } else {
            // The whole source bitmap is drawn; all scaling comes from dstRect.
            srcRect = new Rect(0, 0, srcWidth, srcHeight);
        }
        src.getWidth();
        src.getHeight();
        Rect dstRect = new Rect(0, 0, newWidth, newHeight);
        // A new ARGB_8888 bitmap of the scaled size; FILTER_BITMAP_FLAG smooths the scaled
        // drawing.
        Bitmap result = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(src, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));

        // Crop
        if (result.getHeight() > height) {
            result = Bitmap.createBitmap(
                    result,
                    (result.getWidth() - width) / 2,
                    (result.getHeight() - height) / 2,
                    width,
                    height
            );
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // These codes must match the ones passed when the permission was requested: 2 saves, 3
        // applies. Each runs its task only on a single grant.
        if (requestCode == 2)
        {
            // grantResults is empty when the request was interrupted, which counts as not granted.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) // granted
            {
                new SaveWallpaperTask(this).execute();
            }
            else  // not granted
            {
                Snackbar.make(findViewById(android.R.id.content), "Permission was Denied", Snackbar.LENGTH_LONG).show();
            }
        }
        if (requestCode == 3)
        {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) // granted
            {
                new ApplyWallpaperTask(this).execute();
            }
            else  // not granted
            {
                Snackbar.make(findViewById(android.R.id.content), "Permission was Denied", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    // Saves the wallpaper image into the wallpaper folder
    public final void saveWallpaper() {
        // The result of mkdirs is not checked; if the folder is missing, FileOutputStream throws
        // and the error path below runs.
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }

        // The bytes are copied unchanged, so the file content is whatever the server sent,
        // whatever the .png name says.
        File wallpaperFile = new File(wallpaperDir, wallpaper.name + ".png");
        // Stops a name containing separators or ".." from writing outside the folder; in that case
        // the method returns without any message.
        if (!isInsideFolder(wallpaperDir, wallpaperFile)) {
            return;
        }
        try {
            String.valueOf(targetWidth);
            String.valueOf(targetHeight);

            // Use the cached image if there is one, else download it
            File cached = f_2.getInstance().getDiskCache().get(wallpaper.url);
            InputStream stream;
            if (cached != null && cached.exists()) {
                stream = new FileInputStream(cached);
            } else {
                // This download runs on the calling thread.
                stream = new BaseImageDownloader(this).getStream(wallpaper.url, null);
            }
            if (stream != null) {
                try {
                    // Any earlier file of the same name is replaced, once the image is at hand.
                    if (wallpaperFile.exists()) {
                        wallpaperFile.delete();
                    }
                    OutputStream output = new FileOutputStream(wallpaperFile);
                    // The inner finally closes the output and the outer one closes the input, so
                    // both are closed even if the copy throws.
                    try {
                        IoUtils.copyStream(stream, output, null);
                        Snackbar.make(getWindow().findViewById(android.R.id.content), getString(R.string.wallpaper_toast_saved) + wallpaperFile.toString(), Snackbar.LENGTH_LONG).show();
                    } finally {
                        output.close();
                    }
                } finally {
                    stream.close();
                }
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            Snackbar.make(getWindow().findViewById(android.R.id.content), getString(R.string.wallpaper_save_error), Snackbar.LENGTH_LONG).show();
            return;
        }

        // Let the media scanner know: up to Android 4.3 by remounting the folder, from 4.4 on by
        // scanning the saved file
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" +  wallpaperDir.toString())));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" +  wallpaperFile.toString())));
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks. The trailing separator stops a sibling such as
     * "wallpaper2" from passing as being inside "wallpaper". If canonical paths cannot be read,
     * the file counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
