// Stand-in for Universal Image Loader 1.9.5 core.listener.ImageLoadingListener with the parameters the app keeps.
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface a {
    /** Loading started. */
    void a(String imageUri);

    /** Loading failed. */
    void a(FailReason failReason);

    /** Loading complete. */
    void a(View view, Bitmap loadedImage);
}
