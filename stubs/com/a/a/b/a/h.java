// Stand-in for Universal Image Loader 1.9.5 core.assist.QueueProcessingType, used as an int (the constant's ordinal).
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {
    public static final int FIFO = QueueProcessingType.FIFO.ordinal();
}
