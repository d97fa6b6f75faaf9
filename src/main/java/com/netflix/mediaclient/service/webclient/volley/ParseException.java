/*
 * A thin error type: both constructors only pass the message or the cause to VolleyError and add
 * no state of their own.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;

/**
 * A response that arrived but could not be read.
 */
public class ParseException extends VolleyError {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
