/*
 * Per-player lookup outcome, carried in the status field of PlayerIdentityResult.
 */
package com.netflix.cl.model.game;

/**
 * CL enum PlayerStatus; its JSON form is the constant name.
 */
public enum PlayerStatus {
    notFound,
    ok,
    unavailable
}
