// Stand-in for android-async-http's own HttpGet (shrunk name): a GET request for one URL.
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

import java.net.URI;

public class j implements cz.msebera.android.httpclient.client.c.k {

    private final URI uri;

    public j(String url) {
        uri = URI.create(url);
    }

    @Override
    public Header[] e() {
        return new Header[0];
    }

    @Override
    public URI j() {
        return uri;
    }
}
