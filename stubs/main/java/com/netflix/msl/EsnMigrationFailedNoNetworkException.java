package com.netflix.msl;

/** Stand-in for the message-security library's failure to set up the device's identity without a network. */
public class EsnMigrationFailedNoNetworkException extends Exception {
    public EsnMigrationFailedNoNetworkException(String message) {
        super(message);
    }
}
