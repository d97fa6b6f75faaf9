/*
 * Four error outcomes plus ok; a separate type from the per-player PlayerStatus.
 */
package com.netflix.cl.model.game;

/**
 * CL enum PlayerIdentityServiceStatus; its JSON form is the constant name.
 */
public enum PlayerIdentityServiceStatus {
    errorLimitExceeded,
    errorNetwork,
    errorPlatformNotInitialized,
    errorUnknown,
    ok
}
