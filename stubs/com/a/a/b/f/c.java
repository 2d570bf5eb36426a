// Stand-in for Universal Image Loader 1.9.5 core.listener.SimpleImageLoadingListener: empty callbacks.
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public class c implements a {
    public void a(String imageUri) {
    }

    public void a(com.a.a.b.a.b failReason) {
    }

    public void a(View view, Bitmap loadedImage) {
    }
}
