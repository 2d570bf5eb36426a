// Stand-in for Universal Image Loader 1.9.5 core.ImageLoaderConfiguration.Builder (shrunk name): the builder's fields, public,
// read by g_2.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public class i {
    public Context b;
    /** Task executors and whether each was given rather than built. */
    public Executor c;
    public Executor d;
    public boolean e;
    public boolean f;
    public int g = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE;
    public int h_3 = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
    /** Deny caching several sizes of one image in memory. */
    public boolean i;
    /** Tasks processing type, as the ordinal of QueueProcessingType. */
    public int j = ImageLoaderConfiguration.Builder.DEFAULT_TASK_PROCESSING_TYPE.ordinal();
    public int k;
    public long l;
    public int m;
    public MemoryCache n;
    public DiskCache o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public d_2 s;
    /** Write debug logs. */
    public boolean t;

    public i(Context context) {
        this.b = context.getApplicationContext();
    }
}
