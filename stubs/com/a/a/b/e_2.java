// Stand-in for Universal Image Loader 1.9.5 core.DisplayImageOptions.Builder (shrunk name): the builder's fields, public;
// a() builds the served options from them.
package com.a.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
    /** Image resources shown while loading, for an empty URI, on failure. */
    public int a;
    public int b;
    public int c;
    /** Reset view before loading, cache in memory, cache on disk. */
    public boolean g;
    public boolean h;
    public boolean i;
    public ImageScaleType j = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    public BitmapFactory.Options k = new BitmapFactory.Options();

    /** build() */
    public d_2 a() {
        return new d_2(new DisplayImageOptions.Builder()
                .showImageOnLoading(a)
                .showImageForEmptyUri(b)
                .showImageOnFail(c)
                .resetViewBeforeLoading(g)
                .cacheInMemory(h)
                .cacheOnDisk(i)
                .imageScaleType(j)
                .decodingOptions(k)
                .build());
    }
}
