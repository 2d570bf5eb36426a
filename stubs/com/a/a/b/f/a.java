// Stand-in for Universal Image Loader 1.9.5 core.listener.ImageLoadingListener with the parameters the app keeps.
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a {
    /** Loading started. */
    void a(String imageUri);

    /** Loading failed. */
    void a(com.a.a.b.a.b failReason);

    /** Loading complete. */
    void a(View view, Bitmap loadedImage);
}
