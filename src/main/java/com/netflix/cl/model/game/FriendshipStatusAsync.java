/*
 * Friendship change direction, added or removed; a separate type from BlockStatusAsync.
 */
package com.netflix.cl.model.game;

/**
 * CL enum FriendshipStatusAsync; its JSON form is the constant name.
 */
public enum FriendshipStatusAsync {
    added,
    removed
}
