// Stand-in for Universal Image Loader 1.9.5 core.assist.ImageScaleType (shrunk name); a is the first constant.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType a = ImageScaleType.NONE;
}
