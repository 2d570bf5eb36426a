// Stand-in for the shrunk name of android-async-http's RequestHandle: created and dropped by the
// caller, so it only keeps the request.
package com.loopj.android.http;

public class u {

    private final f request;

    public u(f request) {
        this.request = request;
    }
}
