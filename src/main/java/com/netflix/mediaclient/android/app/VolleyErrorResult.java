/*
 * Carries a failed request's error next to its status code. Storing the error also copies the
 * error's message into the status message, so getMessage returns the error's text.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * The status of a failed request, with the error it failed with.
 */
public class VolleyErrorResult extends NetflixStatus {
    private VolleyError error;

    public VolleyErrorResult(StatusCode statusCode) {
        super(statusCode);
    }

    public void setError(VolleyError error) {
        this.error = error;
        // Passing a null error also clears any message set earlier.
        setMessage(error != null ? error.getMessage() : null);
    }

    public VolleyError getError() {
        return error;
    }
}
