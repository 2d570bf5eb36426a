// Stand-in for Universal Image Loader 1.9.5 core.ImageLoaderConfiguration (shrunk name): builds the served configuration
// from a filled-in i. The executors are not handed on, so the served engine builds (and, after a
// stop, rebuilds) its own from the pool size, priority and processing type.
package com.a.a.b;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class g_2 {
    /** Whether each task executor was given rather than built. */
    public final boolean i_3;
    public final boolean j;
    /** Default display options. */
    public final d_2 r;
    final Executor taskExecutor;
    final Executor taskExecutorForCachedImages;
    final ImageLoaderConfiguration configuration;
    private final Resources resources;

    public g_2(i builder, byte unused) {
        i_3 = builder.e;
        j = builder.f;
        r = builder.s;
        taskExecutor = builder.c;
        taskExecutorForCachedImages = builder.d;
        resources = builder.b.getResources();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(builder.b)
                .threadPoolSize(builder.g)
                .threadPriority(builder.h_3)
                .tasksProcessingOrder(QueueProcessingType.values()[builder.j])
                .memoryCache(builder.n)
                .diskCache(builder.o)
                .imageDownloader(builder.q)
                .imageDecoder(builder.r)
                .defaultDisplayImageOptions(builder.s.options);
        if (builder.t) {
            config.writeDebugLogs();
        }
        configuration = config.build();
    }

    /** Largest image size kept in memory: the screen size. */
    public ImageSize a() {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return new ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
}
