// Stand-in for Universal Image Loader 1.9.5 core.listener.ImageLoadingListener with the parameters the app keeps.
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface a {
    void onLoadingStarted(String imageUri);

    void onLoadingFailed(FailReason failReason);

    void onLoadingComplete(View view, Bitmap loadedImage);
}
