/*
 * Lists the failure reasons a webview error event can report, from a page that failed or timed out
 * to an unrecoverable error.
 */
package com.netflix.cl.model.game.webview;

/**
 * CL enum ErrorReason; its JSON form is the constant name.
 */
public enum ErrorReason {
    didNotReceiveURLLoaded,
    didNotReceiveWebBridgeReady,
    failedToLoad,
    initializationError,
    invalidState,
    missingAutoLoginToken,
    timedOut,
    unrecoverableError
}
