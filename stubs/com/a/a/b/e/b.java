// Stand-in for Universal Image Loader 1.9.5 core.imageaware.ImageViewAware (shrunk name), handing on to the served class.
package com.a.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class b extends ImageViewAware {
    public b(ImageView imageView) {
        super(imageView);
    }
}
