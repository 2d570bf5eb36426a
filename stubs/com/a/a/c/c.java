// Stand-in for Universal Image Loader 1.9.5 utils.IoUtils (shrunk name).
package com.a.a.c;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c {
    /** Copies the whole stream (copyStream without a listener). */
    public static boolean a(InputStream is, OutputStream os) throws IOException {
        return IoUtils.copyStream(is, os, null);
    }
}
