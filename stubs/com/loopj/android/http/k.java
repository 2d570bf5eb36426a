// Stand-in for the shrunk name of android-async-http's JsonHttpResponseHandler: asynchronous, with
// its callbacks on the main thread (see f); subclasses override the result callbacks.
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import java.net.URI;

public class k implements v {

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void a(Header[] headers) {
    }

    @Override
    public void a(URI uri) {
    }

    @Override
    public void a(JSONObject response) {
    }

    @Override
    public void a(int statusCode) {
    }

    @Override
    public void a(Throwable error) {
    }
}
