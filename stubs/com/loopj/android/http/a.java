// Stand-in for the shrunk name of android-async-http's AsyncHttpClient: the fields and the URL
// helper that the inlined get() in ThemeApp reads.
package com.loopj.android.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a {

    /** The HTTP client handed to each request. */
    public cz.msebera.android.httpclient.impl.client.k b = new cz.msebera.android.httpclient.impl.client.k();

    /** The HTTP context handed to each request. */
    public cz.msebera.android.httpclient.i.e c_3 = new cz.msebera.android.httpclient.i.e();

    /** Runs the requests off the calling thread. */
    public ExecutorService d = Executors.newCachedThreadPool();

    /** Whether spaces in request URLs are encoded. */
    public boolean e_3 = true;

    /** The request URL, with spaces encoded when encoding is on. */
    public static String a(boolean encode, String url) {
        return encode ? url.replace(" ", "%20") : url;
    }
}
