// Stand-in for the shrunk name of httpclient's HttpUriRequest (package client.methods).
package cz.msebera.android.httpclient.client.c;

import cz.msebera.android.httpclient.Header;

import java.net.URI;

public interface k {

    /** All request headers. */
    Header[] e();

    /** The request URI. */
    URI j();
}
