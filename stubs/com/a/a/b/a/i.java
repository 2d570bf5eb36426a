// Stand-in for Universal Image Loader 1.9.5 core.assist.ViewScaleType (shrunk name); b is CROP.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class i {
    public static final ViewScaleType b = ViewScaleType.CROP;
}
