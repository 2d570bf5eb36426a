package com.brinelix.theme.core.wallpaper.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brinelix.dewfreetheme.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen. Shows the image of the intent data; "done" cuts its centre to aspect_x:aspect_y,
 * scales it down to fit within max_x by max_y, writes it as PNG to the "output" Uri, sets it as
 * the system wallpaper and finishes. "Cancel" finishes and leaves the wallpaper as it was.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

    Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            source = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Nothing to crop if the image could not be read.
        if (source == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(source);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
        findViewById(R.id.crop_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.crop_done) {
            Bundle extras = getIntent().getExtras();
            Bitmap result = crop(source, extras.getInt("aspect_x"), extras.getInt("aspect_y"),
                    extras.getInt("max_x"), extras.getInt("max_y"));
            try {
                // The caller sends a file Uri.
                OutputStream out = new FileOutputStream(((Uri) extras.getParcelable("output")).getPath());
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                WallpaperManager.getInstance(this).setBitmap(result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    /**
     * Cuts the centre of the bitmap to the aspect ratio, then scales it down (never up) to fit
     * within the maximum size.
     */
    static Bitmap crop(Bitmap src, int aspectX, int aspectY, int maxX, int maxY) {
        int width = src.getWidth();
        int height = src.getHeight();
        if ((long) width * aspectY > (long) height * aspectX) {
            width = height * aspectX / aspectY;
        } else {
            height = width * aspectY / aspectX;
        }
        Bitmap result = Bitmap.createBitmap(src, (src.getWidth() - width) / 2,
                (src.getHeight() - height) / 2, width, height);

        float scale = Math.min((float) maxX / width, (float) maxY / height);
        if (scale < 1) {
            result = Bitmap.createScaledBitmap(result, Math.round(width * scale),
                    Math.round(height * scale), true);
        }
        return result;
    }
}
