// Stand-in for android-async-http's AsyncHttpRequest: on the pool thread it sends the GET with
// HttpURLConnection and reads the body as a JSON object, then calls the handler on the main thread:
// onSuccess(JSONObject) for 2xx, onFailure(int) for any other status, onFailure(Throwable) on an
// I/O or parse error.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class AsyncHttpRequest implements Runnable {

    private final HttpUriRequest request;
    private final ResponseHandlerInterface handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public AsyncHttpRequest(DefaultHttpClient client, HttpContext context,
             HttpUriRequest request, ResponseHandlerInterface handler) {
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) request.getURI().toURL().openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            final int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                connection.disconnect();
                mainThread.post(() -> handler.onFailure(status));
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            final JSONObject response = new JSONObject(body.toString("UTF-8"));
            mainThread.post(() -> handler.onSuccess(response));
        } catch (IOException | JSONException e) {
            mainThread.post(() -> handler.onFailure(e));
        }
    }
}
