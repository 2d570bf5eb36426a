// Stand-in for Universal Image Loader 1.9.5 core.assist.ImageSize (shrunk name), handing on to the served class.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class f extends ImageSize {
    public f(int width, int height) {
        super(width, height);
    }
}
