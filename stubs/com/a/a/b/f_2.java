// Stand-in for Universal Image Loader 1.9.5 core.ImageLoader (shrunk name), handing on to the served ImageLoader.getInstance()
// and adapting the app's listener of fewer parameters (com.a.a.b.f.a) to the served one.
package com.a.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class f_2 {
    private static final f_2 instance = new f_2();

    /** Configuration and engine, set by init. */
    public g_2 configuration;
    public l engine;

    public static f_2 getInstance() {
        return instance;
    }

    public boolean isInited() {
        return ImageLoader.getInstance().isInited();
    }

    /** Fails when the loader has no configuration yet. */
    public void checkConfiguration() {
        if (!isInited()) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    public void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    public DiskCache getDiskCache() {
        return ImageLoader.getInstance().getDiskCache();
    }

    public void clearDiskCache() {
        ImageLoader.getInstance().clearDiskCache();
    }

    /** A second init is ignored, as the served loader does. */
    public void init(g_2 configuration) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            this.configuration = configuration;
            engine = new l(configuration);
        }
        loader.init(configuration.configuration);
    }

    public void cancelDisplayTask(ImageView imageView) {
        ImageLoader.getInstance().cancelDisplayTask(imageView);
    }

    public void displayImage(String uri, ImageAware imageAware, d_2 options,
            ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        ImageLoader.getInstance().displayImage(uri, imageAware, options == null ? null : options.options,
                listener, progressListener);
    }

    /** displayImage with a listener that keeps fewer parameters, adapted to the served one. */
    public void displayImage(String uri, ImageAware imageAware, d_2 options,
            final com.a.a.b.f.a listener, ImageLoadingProgressListener progressListener) {
        displayImage(uri, imageAware, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        }, progressListener);
    }
}
