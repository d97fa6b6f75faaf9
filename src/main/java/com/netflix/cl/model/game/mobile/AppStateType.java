/*
 * Like the game package's AppStateType but with none added; the import decides which type a field
 * uses.
 */
package com.netflix.cl.model.game.mobile;

/**
 * CL enum AppStateType; its JSON form is the constant name.
 */
public enum AppStateType {
    backgrounded,
    foregrounded,
    none
}
