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
    public final boolean customExecutor;
    public final boolean customExecutorForCachedImages;
    public final d_2 defaultDisplayImageOptions;
    final Executor taskExecutor;
    final Executor taskExecutorForCachedImages;
    final ImageLoaderConfiguration configuration;
    private final Resources resources;

    public g_2(i builder, byte unused) {
        customExecutor = builder.customExecutor;
        customExecutorForCachedImages = builder.customExecutorForCachedImages;
        defaultDisplayImageOptions = builder.defaultDisplayImageOptions;
        taskExecutor = builder.taskExecutor;
        taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
        resources = builder.context.getResources();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(builder.context)
                .threadPoolSize(builder.threadPoolSize)
                .threadPriority(builder.threadPriority)
                .tasksProcessingOrder(QueueProcessingType.values()[builder.tasksProcessingType])
                .memoryCache(builder.memoryCache)
                .diskCache(builder.diskCache)
                .imageDownloader(builder.downloader)
                .imageDecoder(builder.decoder)
                .defaultDisplayImageOptions(builder.defaultDisplayImageOptions.options);
        if (builder.writeLogs) {
            config.writeDebugLogs();
        }
        configuration = config.build();
    }

    /** Largest image size kept in memory: the screen size. */
    public ImageSize getMaxImageSize() {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return new ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
}
