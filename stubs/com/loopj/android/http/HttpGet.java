// Stand-in for android-async-http's own HttpGet: a GET request for one URL.
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;

import java.net.URI;

public class HttpGet implements HttpUriRequest {

    private final URI uri;

    public HttpGet(String url) {
        uri = URI.create(url);
    }

    @Override
    public Header[] getAllHeaders() {
        return new Header[0];
    }

    @Override
    public URI getURI() {
        return uri;
    }
}
