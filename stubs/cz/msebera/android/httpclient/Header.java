// Stand-in for httpclient's Header: only the element type of the request's header array; the
// stand-in request sends no headers.
package cz.msebera.android.httpclient;

public interface Header {
}
