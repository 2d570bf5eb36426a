// Stand-in for Universal Image Loader 1.9.5 core.listener.ImageLoadingProgressListener with the parameters the app keeps.
package com.a.a.b.f;

public interface b {
    /** Bytes copied so far of the total. */
    void a(int current, int total);
}
