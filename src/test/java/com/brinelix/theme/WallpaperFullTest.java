/*
 * Exercises the full-screen wallpaper view and the list's apply button against the wallpaper
 * server that TestApp starts. WallpaperShadow replaces WallpaperManager.setBitmap and keeps in a
 * static field the bitmap that would become the system wallpaper; reset() clears that field before
 * each test. tapFirstWallpaper() clicks the "Red" row of the loaded list and returns the intent it
 * started. openFull() builds WallpaperFullActivity from that intent and waits for the image.
 * grantStorage() sets the storage write permission, which the save and apply tests set before
 * pressing their buttons.
 */
package com.brinelix.theme;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.brinelix.theme.core.wallpaper.crop.CropImageActivity;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperFullTest.WallpaperShadow.class)
public class WallpaperFullTest extends AppTest {

    /** Records the bitmap set as the system wallpaper. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * A null value means setBitmap has not been called since the last reset().
         */
        static Bitmap bitmap;

        @Implementation
        protected int setBitmap(Bitmap b, Rect r, boolean backup, int which) {
            bitmap = b;
            return 1;
        }
    }

    @Before
    public void reset() {
        // Without this, a bitmap recorded by an earlier test would defeat the null checks in later
        // ones.
        WallpaperShadow.bitmap = null;
    }

    /** Opens the wallpaper list and taps its first wallpaper; returns the intent sent. */
    static Intent tapFirstWallpaper(MainActivity activity) {
        RecyclerView grid = WallpaperListTest.loadedGrid(activity);
        ((View) findText(grid, "Red").getParent().getParent()).performClick();
        // The click goes to the view two parents above the "Red" label, which opens the full view;
        // the list's apply button sits under the label's direct parent instead.
        return nextStarted(activity);
    }

    /** Starts the full view with that intent and waits until the image is shown. */
    static WallpaperFullActivity openFull(Intent intent) {
        WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class, intent).setup().get();
        // sourceBitmap becomes non-null once the image has loaded, so callers can press the
        // buttons straight away.
        idleUntil(() -> full.sourceBitmap != null);
        return full;
    }

    static void grantStorage(boolean granted) {
        if (granted) {
            // Robolectric's application shadow grants or denies the permission that the activity
            // checks.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /** A tap opens the full view, which downloads the image with byte progress into the PhotoView. */
    @Test
    public void tapOpensFullViewWithProgressAndImage() {
        Intent intent = tapFirstWallpaper(WallpaperListTest.openWallpapers());
        assertEquals(WallpaperFullActivity.class.getName(), intent.getComponent().getClassName());
        // The wallpaper travels as a serialized WallpaperItem under the key
        // "wallpaper_activity_data".
        assertEquals("Red", ((WallpaperItem) intent.getSerializableExtra("wallpaper_activity_data")).name);

        WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class, intent).setup().get();
        // The progress dialog is already shown during setup, before any idling, and it is the
        // activity's own dialog field.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertSame(full.dialog, progress);
        idleUntil(() -> !progress.isShowing());
        View content = full.dialog.getCustomView();
        // Once the dialog closes, the bar stands at 100 and the total is shown in KB.
        assertEquals(100, ((ProgressBar) content.findViewById(R.id.progressHorizontal)).getProgress());
        assertTrue(((TextView) content.findViewById(R.id.total)).getText().toString().endsWith(" KB"));

        Bitmap image = ((BitmapDrawable) WallpaperFullActivity.photoView.getDrawable()).getBitmap();
        // 400 is the width of the served Red image; the list's apply path expects the same width.
        assertEquals(400, image.getWidth());
        int vibrant = Palette.from(image).generate().getVibrantSwatch().getRgb();
        // The apply button takes the image's vibrant Palette colour only after the image arrives,
        // so the test waits for the match.
        idleUntil(() -> ((FloatingActionButton) full.findViewById(R.id.fab_apply)).getColorNormal() == vibrant);
    }

    /** Save: denied permission shows its snackbar; granted, <name>.png lands in the wallpaper folder. */
    @Test
    public void saveWritesPngOrReportsDenial() {
        WallpaperFullActivity full = openFull(tapFirstWallpaper(WallpaperListTest.openWallpapers()));
        grantStorage(false);
        full.findViewById(R.id.fab_save).performClick();
        // The test delivers the denial itself; request code 2 must equal the code the save button
        // asked with, which is checked next.
        full.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(2, shadowOf(full).getLastRequestedPermission().requestCode);
        idleFor(500);
        assertNotNull(findText(full.getWindow().getDecorView(), "Permission was Denied"));

        grantStorage(true);
        full.findViewById(R.id.fab_save).performClick();
        // The saved file is named after the wallpaper, Red.png, in the app's wallpaper folder on
        // external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "Brinelix/DewFree/wallpapers/Red.png");
        // The message is the saved string followed directly by the file's path.
        idleUntil(() -> findText(full.getWindow().getDecorView(), full.getString(R.string.wallpaper_toast_saved) + saved) != null);
        assertTrue(saved.length() > 0);
    }

    /** Apply: Apply opens the crop screen; cancel leaves the wallpaper, done sets it at the stored size. */
    @Test
    public void applyGoesThroughCropScreen() {
        WallpaperFullActivity full = openFull(tapFirstWallpaper(WallpaperListTest.openWallpapers()));
        grantStorage(true);
        full.findViewById(R.id.fab_apply).performClick();
        // Apply finishes the full view and starts the crop screen, so the test waits for finishing
        // before it reads the started intent.
        idleUntil(full::isFinishing);
        Intent crop = nextStarted(full);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Both the aspect and the maximum size equal the stored target size, so the crop comes out
        // at exactly targetWidth by targetHeight.
        assertEquals(full.targetWidth, crop.getIntExtra("aspect_x", 0));
        assertEquals(full.targetHeight, crop.getIntExtra("aspect_y", 0));
        assertEquals(full.targetWidth, crop.getIntExtra("max_x", 0));
        assertEquals(full.targetHeight, crop.getIntExtra("max_y", 0));
        File output = new File(((Uri) crop.getParcelableExtra("output")).getPath());

        // Two crop screens are built from the same intent, one for each outcome.
        CropImageActivity cancelled = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cancelled.findViewById(R.id.crop_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(WallpaperShadow.bitmap);

        CropImageActivity done = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        done.findViewById(R.id.crop_done).performClick();
        assertTrue(done.isFinishing());
        assertEquals(full.targetWidth, WallpaperShadow.bitmap.getWidth());
        assertEquals(full.targetHeight, WallpaperShadow.bitmap.getHeight());
        // Done sets the wallpaper at the target size and writes the crop to the output file named
        // in the intent.
        assertTrue(output.length() > 0);
    }

    /** List apply: the row's apply button downloads the full image and sets it as the wallpaper. */
    @Test
    public void listApplyButtonSetsWallpaper() {
        MainActivity activity = WallpaperListTest.openWallpapers();
        RecyclerView grid = WallpaperListTest.loadedGrid(activity);
        ((View) findText(grid, "Red").getParent()).findViewById(R.id.apply).performClick();
        // The list path downloads the full image itself, without opening the full view.
        idleUntil(() -> WallpaperShadow.bitmap != null);
        assertEquals(400, WallpaperShadow.bitmap.getWidth());
        idleUntil(() -> findText(activity.getWindow().getDecorView(), "Wallpaper Red has been applied") != null);
    }

    /** A download that fails, in the full view or from the list's apply button, closes its dialog and says so. */
    @Test
    public void failedDownloadClosesDialogAndSaysSo() throws Exception {
        MainActivity activity = WallpaperListTest.openWallpapers();
        // The list is loaded and the row tapped while the server still runs, so only the downloads
        // made after stop() fail.
        RecyclerView grid = WallpaperListTest.loadedGrid(activity);
        Intent intent = tapFirstWallpaper(activity);
        // The port is kept so the server can restart on the same one, which the manifest URL
        // points to.
        int port = TestApp.server.port();
        TestApp.server.stop();
        try {
            WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class, intent).setup().get();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertSame(full.dialog, progress);
            idleUntil(() -> !progress.isShowing());
            idleUntil(() -> findText(full.getWindow().getDecorView(), full.getString(R.string.wallpaper_download_error)) != null);

            ((View) findText(grid, "Red").getParent()).findViewById(R.id.apply).performClick();
            Dialog download = ShadowDialog.getLatestDialog();
            // The list's apply button shows its own download dialog, a different object from the
            // full view's.
            assertNotSame(progress, download);
            idleUntil(() -> !download.isShowing());
            idleUntil(() -> findText(activity.getWindow().getDecorView(), activity.getString(R.string.wallpaper_download_error)) != null);
            assertNull(WallpaperShadow.bitmap);
        } finally {
            // TestApp starts a server only when this field is null, so without this restart later
            // tests would find a stopped server.
            TestApp.server = wallpaperserver.WallpaperServer.start(port);
        }
    }
}
