/*
 * Implementers supply only the code, the message and isValid. Every success check is derived from
 * the code: isSucceeded needs a non-null code whose isError is false, and isReady, isSuccess,
 * isError and isFailure all go through it.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The outcome of an SDK operation: a status code, and an optional message that is shown to the user
 * only when the status is marked valid for display.
 */
public interface Status {

    StatusCode getStatusCode();

    String getMessage();

    /** The call form some files use for {@link #getStatusCode()}. */
    default StatusCode statusCode() {
        return getStatusCode();
    }

    /** The call form some files use for {@link #getMessage()}. */
    default String message() {
        return getMessage();
    }

    /** Whether this is a finished result (an agent's init counts as done once its status is valid). */
    boolean isValid();

    /** An agent is ready when its init status succeeded. */
    default boolean isReady() {
        return isSucceeded();
    }

    /** A status succeeds when it carries a code that is not an error. */
    default boolean isSucceeded() {
        // For example, a status whose code is null fails this check, so isError and isFailure both
        // return true for it.
        StatusCode code = getStatusCode();
        return code != null && !code.isError();
    }

    default boolean isSuccess() {
        return isSucceeded();
    }

    default boolean isError() {
        return !isSucceeded();
    }

    default boolean isFailure() {
        return !isSucceeded();
    }
}
