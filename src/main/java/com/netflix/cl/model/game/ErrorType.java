/*
 * Twelve error categories in alphabetical order; adding one mid-list changes later ordinals, not
 * the emitted names.
 */
package com.netflix.cl.model.game;

/**
 * CL enum ErrorType; its JSON form is the constant name.
 */
public enum ErrorType {
    achievementsApi,
    appStore,
    auth,
    cloudSave,
    config,
    drm,
    identity,
    internalServer,
    network,
    profile,
    socialApi,
    statsApi
}
