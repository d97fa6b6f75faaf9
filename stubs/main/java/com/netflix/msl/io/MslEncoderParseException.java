// Stands in for MslEncoderParseException of the maker's MSL library (com.netflix.msl.io, not
// served): a failure to read MSL-encoded data, with its kind.
package com.netflix.msl.io;

public class MslEncoderParseException extends Exception {
    public enum ErrorType {
        INTERNAL
    }

    private final ErrorType errorType;

    public MslEncoderParseException(ErrorType errorType, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
