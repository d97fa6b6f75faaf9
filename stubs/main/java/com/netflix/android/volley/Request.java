// Stands in for Request of the maker's Volley fork (com.netflix.android.volley): the served
// com.android.volley.Request, plus the fork's hook that hands a request its connection.
package com.netflix.android.volley;

import com.android.volley.Response;

import java.net.HttpURLConnection;

public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    /** The connection the request goes out on; the fork's requests may keep it. */
    public void set(HttpURLConnection connection) {
    }
}
