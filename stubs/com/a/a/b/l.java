// Stand-in for Universal Image Loader 1.9.5 core.ImageLoaderEngine (shrunk name): the fields the app's inlined stop() touches.
// Clearing e stops the served loader (shuts down its executors and forgets its pending tasks).
package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public final class l {
    public final g_2 a;
    public final Executor b;
    public final Executor c;
    /** Image-aware ids to cache keys. */
    public final Map<Integer, String> e = new HashMap<Integer, String>() {
        @Override
        public void clear() {
            super.clear();
            ImageLoader.getInstance().stop();
        }
    };
    /** Locks per URI. */
    public final Map<String, ReentrantLock> f = new HashMap<String, ReentrantLock>();

    l(g_2 configuration) {
        this.a = configuration;
        this.b = configuration.taskExecutor;
        this.c = configuration.taskExecutorForCachedImages;
    }
}
