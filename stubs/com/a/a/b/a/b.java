// Stand-in for Universal Image Loader 1.9.5 core.assist.FailReason (shrunk name): the served reason with its type in field a.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b extends FailReason {
    public final FailReason.FailType a;

    public b(FailReason reason) {
        super(reason.getType(), reason.getCause());
        this.a = reason.getType();
    }
}
