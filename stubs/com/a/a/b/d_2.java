// Stand-in for Universal Image Loader 1.9.5 core.DisplayImageOptions (shrunk name): holds the served options.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
