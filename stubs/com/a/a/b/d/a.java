// Stand-in for Universal Image Loader 1.9.5 core.download.BaseImageDownloader (shrunk name), handing on to the served class.
package com.a.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public class a extends BaseImageDownloader {
    public a(Context context) {
        super(context);
    }

    /** Opens the stream for the URI (getStream). */
    public InputStream a(String imageUri, Object extra) throws IOException {
        return getStream(imageUri, extra);
    }
}
