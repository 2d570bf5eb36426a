// Stand-in for Universal Image Loader 1.9.5 core.ImageLoaderEngine (shrunk name): the fields the app's inlined stop() touches.
// Clearing cacheKeysForImageAwares stops the served loader (shuts down its executors and forgets its pending tasks).
package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public final class l {
    public final g_2 configuration;
    public final Executor taskExecutor;
    public final Executor taskExecutorForCachedImages;
    /** Image-aware ids to cache keys. */
    public final Map<Integer, String> cacheKeysForImageAwares = new HashMap<Integer, String>() {
        @Override
        public void clear() {
            super.clear();
            ImageLoader.getInstance().stop();
        }
    };
    public final Map<String, ReentrantLock> uriLocks = new HashMap<String, ReentrantLock>();

    l(g_2 configuration) {
        this.configuration = configuration;
        this.taskExecutor = configuration.taskExecutor;
        this.taskExecutorForCachedImages = configuration.taskExecutorForCachedImages;
    }
}
