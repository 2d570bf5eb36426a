// Stand-in for Universal Image Loader 1.9.5 cache.memory.impl.LruMemoryCache (shrunk name), handing on to the served class.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {
    public b(int maxSize) {
        super(maxSize);
    }
}
