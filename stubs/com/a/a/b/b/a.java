// Stand-in for Universal Image Loader 1.9.5 core.decode.BaseImageDecoder (shrunk name), handing on to the served class.
package com.a.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a extends BaseImageDecoder {
    public a(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
