// Stand-in for the shrunk name of httpclient's HttpContext (package protocol): only carried to the
// request runnable.
package cz.msebera.android.httpclient.i;

public class e {
}
