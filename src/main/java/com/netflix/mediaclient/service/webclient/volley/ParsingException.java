/*
 * Carries a status code's name as its message; statusCodeFor turns such a name back into the code.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * A response that named its failure in its message; the message is a status code's name.
 */
public class ParsingException extends VolleyError {
    public ParsingException(String message) {
        super(message);
    }

    /** The status code the message names, or RESPONSE_PARSE_ERROR when it names none. */
    public static StatusCode statusCodeFor(String message) {
        // A linear scan with an exact, case-sensitive name match. For example, "SERVER_ERROR"
        // gives that code, while "server_error" or null gives RESPONSE_PARSE_ERROR.
        for (StatusCode code : StatusCode.values()) {
            if (code.name().equals(message)) {
                return code;
            }
        }
        return StatusCode.RESPONSE_PARSE_ERROR;
    }
}
