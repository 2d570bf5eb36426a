// Stand-in for the shrunk name of android-async-http's ResponseHandlerInterface, plus the three
// result callbacks of its JSON handler, so the request runnable can deliver through this type.
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import java.net.URI;

public interface v {

    /** Whether the handler runs synchronously. */
    boolean a();

    /** Whether the handler runs its callbacks on the pool thread. */
    boolean b();

    void a(Header[] headers);

    void a(URI uri);

    /** A 2xx response whose body is a JSON object. */
    void a(JSONObject response);

    /** A response with a status outside 2xx. */
    void a(int statusCode);

    /** The request or the parsing of its body failed. */
    void a(Throwable error);
}
