// Stands in for DefaultRetryPolicy of the maker's Volley fork (com.netflix.android.volley): the
// fork's constructor from a timeout, handed on to the served com.android.volley policy.
package com.netflix.android.volley;

public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {
    public DefaultRetryPolicy(int initialTimeoutMs) {
        super(initialTimeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
