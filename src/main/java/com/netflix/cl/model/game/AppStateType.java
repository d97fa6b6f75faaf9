/*
 * Two app states; the mobile package has its own AppStateType that adds none.
 */
package com.netflix.cl.model.game;

/**
 * CL enum AppStateType; its JSON form is the constant name.
 */
public enum AppStateType {
    backgrounded,
    foregrounded
}
