package com.brinelix.theme.core.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts the intent for {@link CropImageActivity}; the caller adds the extras "output",
 * "aspect_x", "aspect_y", "max_x" and "max_y" and the activity class.
 */
public class CropIntentBuilder {

    public final Intent intent = new Intent();

    /**
     * @param source The image to crop, set as the intent data.
     */
    public CropIntentBuilder(Uri source) {
        intent.setData(source);
    }
}
