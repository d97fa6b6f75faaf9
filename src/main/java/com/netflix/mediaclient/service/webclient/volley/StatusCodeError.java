/*
 * Lets a failure carry its StatusCode through Volley's error path, so the receiver need not parse
 * the message to get it.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * A request failure that already knows its status code.
 */
public class StatusCodeError extends VolleyError {
    private final StatusCode statusCode;

    public StatusCodeError(StatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * The one-argument form leaves the message null.
     */
    public StatusCodeError(StatusCode statusCode) {
        this(statusCode, null);
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
