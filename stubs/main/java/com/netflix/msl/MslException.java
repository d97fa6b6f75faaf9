package com.netflix.msl;

/** Stand-in for the message-security library's exception: an MSL error and its detail. */
public class MslException extends Exception {
    private final MslError error;

    public MslException(MslError error, String detail) {
        super(error + ": " + detail);
        this.error = error;
    }

    public MslError getMetric() {
        return error;
    }
}
