// Stand-in for android-async-http's JsonHttpResponseHandler: asynchronous, with its callbacks on
// the main thread (see AsyncHttpRequest); subclasses override the result callbacks.
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import java.net.URI;

public class JsonHttpResponseHandler implements ResponseHandlerInterface {

    @Override
    public boolean getUseSynchronousMode() {
        return false;
    }

    @Override
    public boolean getUsePoolThread() {
        return false;
    }

    @Override
    public void setRequestHeaders(Header[] headers) {
    }

    @Override
    public void setRequestURI(URI uri) {
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(int statusCode) {
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
