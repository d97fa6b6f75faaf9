// Stands in for VolleyError of the maker's Volley fork (com.netflix.android.volley), which is not
// served. It is the served com.android.volley.VolleyError; errors of the served library are given
// the fork's own types where the fork's callers tell them apart.
package com.netflix.android.volley;

import com.android.volley.NetworkResponse;

public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError() {
    }

    public VolleyError(NetworkResponse response) {
        super(response);
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }

    /** The fork's type for an error of the served library. */
    public static VolleyError of(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            return (VolleyError) error;
        }
        if (error instanceof com.android.volley.ServerError) {
            return new ServerError(error.networkResponse);
        }
        if (error instanceof com.android.volley.NoConnectionError) {
            return new NoConnectionError(error.getCause());
        }
        return error.networkResponse != null ? new VolleyError(error.networkResponse) : new VolleyError(error);
    }
}
