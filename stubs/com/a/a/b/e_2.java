// Stand-in for Universal Image Loader 1.9.5 core.DisplayImageOptions.Builder (shrunk name): the builder's fields, public;
// build() builds the served options from them.
package com.a.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
    public int imageResOnLoading;
    public int imageResForEmptyUri;
    public int imageResOnFail;
    public boolean resetViewBeforeLoading;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

    /**
     * Only these eight settings reach the library's builder; its other options, such as the
     * displayer or the display delay, keep the library's defaults.
     */
    public d_2 build() {
        return new d_2(new DisplayImageOptions.Builder()
                .showImageOnLoading(imageResOnLoading)
                .showImageForEmptyUri(imageResForEmptyUri)
                .showImageOnFail(imageResOnFail)
                .resetViewBeforeLoading(resetViewBeforeLoading)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .imageScaleType(imageScaleType)
                .decodingOptions(decodingOptions)
                .build());
    }
}
