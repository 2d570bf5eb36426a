// Stand-in for android-async-http's AsyncHttpClient: the fields and the URL helper that the
// inlined get() in ThemeApp reads.
package com.loopj.android.http;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHttpClient {

    /** The HTTP client handed to each request. */
    public DefaultHttpClient httpClient = new DefaultHttpClient();

    /** The HTTP context handed to each request. */
    public HttpContext httpContext = new HttpContext();

    /** Runs the requests off the calling thread. */
    public ExecutorService threadPool = Executors.newCachedThreadPool();

    /** Whether spaces in request URLs are encoded. */
    public boolean isUrlEncodingEnabled = true;

    /** The request URL, with spaces encoded when encoding is on. */
    public static String getUrlWithQueryString(boolean encode, String url) {
        return encode ? url.replace(" ", "%20") : url;
    }
}
