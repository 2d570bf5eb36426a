package com.brinelix.theme.core.icon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Returns a chosen icon to the app that asked for one, then closes the activity.
 */
public final class IconApplier {

    /**
     * The result carries the icon as a bitmap under "icon" and its resource uri as data.
     */
    public static void apply(Activity activity, int resId) {
        // Drawn through a Canvas, so bitmap and xml drawables both work.
        Drawable drawable = activity.getResources().getDrawable(resId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        Intent intent = new Intent();
        intent.putExtra("icon", bitmap);
        intent.setData(Uri.parse("android.resource://" + activity.getPackageName() + "/" + resId));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
