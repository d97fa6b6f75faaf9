// Stands in for NoConnectionError of the maker's Volley fork (com.netflix.android.volley): no
// connection to the server could be made.
package com.netflix.android.volley;

/**
 * Volley's own NoConnectionError extends NetworkError, but this one extends VolleyError directly,
 * so catching NetworkError misses it.
 */
public class NoConnectionError extends VolleyError {
    public NoConnectionError() {
    }

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
