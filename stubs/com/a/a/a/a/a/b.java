// Stand-in for Universal Image Loader 1.9.5 cache.disc.impl.UnlimitedDiskCache (shrunk name), handing on to the served class.
package com.a.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class b extends UnlimitedDiskCache {
    public b(File cacheDir) {
        super(cacheDir);
    }
}
