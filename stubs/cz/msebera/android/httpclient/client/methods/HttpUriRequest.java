// Stand-in for httpclient's HttpUriRequest.
package cz.msebera.android.httpclient.client.methods;

import cz.msebera.android.httpclient.Header;

import java.net.URI;

public interface HttpUriRequest {

    /** All request headers. */
    Header[] getAllHeaders();

    /** The request URI. */
    URI getURI();
}
