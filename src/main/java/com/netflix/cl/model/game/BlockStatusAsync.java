/*
 * Same constants as FriendshipStatusAsync but a distinct type, so the values are not
 * interchangeable.
 */
package com.netflix.cl.model.game;

/**
 * CL enum BlockStatusAsync; its JSON form is the constant name.
 */
public enum BlockStatusAsync {
    added,
    removed
}
