// Stand-in for the shrunk name of android-async-http's AsyncHttpRequest: on the pool thread it sends
// the GET with HttpURLConnection and reads the body as a JSON object, then calls the handler on the
// main thread: a(JSONObject) for 2xx, a(int) for any other status, a(Throwable) on an I/O or parse
// error.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class f implements Runnable {

    private final cz.msebera.android.httpclient.client.c.k request;
    private final v handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public f(cz.msebera.android.httpclient.impl.client.k client, cz.msebera.android.httpclient.i.e context,
             cz.msebera.android.httpclient.client.c.k request, v handler) {
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) request.j().toURL().openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            final int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                connection.disconnect();
                mainThread.post(() -> handler.a(status));
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            final JSONObject response = new JSONObject(body.toString("UTF-8"));
            mainThread.post(() -> handler.a(response));
        } catch (IOException | JSONException e) {
            mainThread.post(() -> handler.a(e));
        }
    }
}
