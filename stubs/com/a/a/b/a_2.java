// Stand-in for Universal Image Loader 1.9.5 core.DefaultConfigurationFactory (shrunk name); the processing type is an ordinal.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public class a_2 extends DefaultConfigurationFactory {
    /** createExecutor. */
    public static Executor a(int threadPoolSize, int threadPriority, int tasksProcessingType) {
        return createExecutor(threadPoolSize, threadPriority,
                QueueProcessingType.values()[tasksProcessingType]);
    }

    /** createDiskCache. */
    public static DiskCache a(Context context, FileNameGenerator fileNameGenerator,
            long diskCacheSize, int diskCacheFileCount) {
        return createDiskCache(context, fileNameGenerator, diskCacheSize, diskCacheFileCount);
    }
}
