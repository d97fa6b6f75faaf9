/*
 * Wraps a status code that is fixed at construction, plus a message that can be set later. Every
 * instance reports itself valid, so whether it succeeds depends only on its code, through the
 * defaults in Status.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * A status made from a status code, with an optional message and the flag that marks the message for
 * display.
 */
public class NetflixStatus implements Status {
    private final StatusCode statusCode;
    /**
     * Stays null until setMessage is called.
     */
    private String message;
    private boolean displayMessage;

    public NetflixStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public StatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void setDisplayMessage(boolean displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        // The display flag is not part of this text, so two statuses that differ only in that flag
        // print alike.
        return "NetflixStatus{statusCode=" + statusCode + ", message=" + message + "}";
    }
}
