// Stand-in for android-async-http's RequestHandle: created and dropped by the
// caller, so it only keeps the request.
package com.loopj.android.http;

public class RequestHandle {

    private final AsyncHttpRequest request;

    public RequestHandle(AsyncHttpRequest request) {
        this.request = request;
    }
}
