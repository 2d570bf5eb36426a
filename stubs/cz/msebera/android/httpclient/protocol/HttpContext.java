// Stand-in for httpclient's HttpContext: only carried to the request runnable.
package cz.msebera.android.httpclient.protocol;

public class HttpContext {
}
