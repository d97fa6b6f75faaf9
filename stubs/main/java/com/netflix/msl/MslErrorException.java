package com.netflix.msl;

/** Stand-in for the message-security library's error response: the peer answered with an MSL error. */
public class MslErrorException extends MslException {
    public MslErrorException(MslError error, String detail) {
        super(error, detail);
    }
}
