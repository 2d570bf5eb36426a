// Stand-in for httpclient's DefaultHttpClient: only carried to the request
// runnable, which connects with HttpURLConnection itself.
package cz.msebera.android.httpclient.impl.client;

public class DefaultHttpClient {
}
