// Stand-in for Universal Image Loader 1.9.5 core.imageaware.NonViewAware (shrunk name), handing on to the served class.
package com.a.a.b.e;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public class c extends NonViewAware {
    public c(String imageUri, com.a.a.b.a.f imageSize, ViewScaleType scaleType) {
        super(imageUri, imageSize, scaleType);
    }
}
