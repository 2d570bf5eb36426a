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
    public g_2 b;
    public l c;

    /** getInstance() */
    public static f_2 a() {
        return instance;
    }

    /** isInited() */
    public boolean b() {
        return ImageLoader.getInstance().isInited();
    }

    /** Fails when the loader has no configuration yet. */
    public void c() {
        if (!b()) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    /** clearMemoryCache() */
    public void d() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    /** getDiskCache() */
    public DiskCache e() {
        return ImageLoader.getInstance().getDiskCache();
    }

    /** clearDiskCache() */
    public void f() {
        ImageLoader.getInstance().clearDiskCache();
    }

    /** init(configuration); a second init is ignored, as the served loader does. */
    public void a(g_2 configuration) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            b = configuration;
            c = new l(configuration);
        }
        loader.init(configuration.configuration);
    }

    /** cancelDisplayTask(imageView) */
    public void a(ImageView imageView) {
        ImageLoader.getInstance().cancelDisplayTask(imageView);
    }

    /** displayImage(uri, imageAware, options, listener, progressListener) */
    public void a(String uri, ImageAware imageAware, d_2 options,
            ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        ImageLoader.getInstance().displayImage(uri, imageAware, options == null ? null : options.options,
                listener, progressListener);
    }

    /** displayImage with a listener that keeps fewer parameters, adapted to the served one. */
    public void a(String uri, ImageAware imageAware, d_2 options,
            final com.a.a.b.f.a listener, ImageLoadingProgressListener progressListener) {
        a(uri, imageAware, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.a(imageUri);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.a(failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.a(view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        }, progressListener);
    }
}
