// Stand-in for android-async-http's ResponseHandlerInterface, plus the three
// result callbacks of its JSON handler, so the request runnable can deliver through this type.
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import java.net.URI;

public interface ResponseHandlerInterface {

    /** Whether the handler runs synchronously. */
    boolean getUseSynchronousMode();

    /** Whether the handler runs its callbacks on the pool thread. */
    boolean getUsePoolThread();

    void setRequestHeaders(Header[] headers);

    void setRequestURI(URI uri);

    /** A 2xx response whose body is a JSON object. */
    void onSuccess(JSONObject response);

    /** A response with a status outside 2xx. */
    void onFailure(int statusCode);

    /** The request or the parsing of its body failed. */
    void onFailure(Throwable error);
}
