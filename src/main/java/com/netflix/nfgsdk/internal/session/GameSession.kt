/*
 * Single-method contract, usable as a lambda, that returns the current play session id or null.
 */
package com.netflix.nfgsdk.internal.session

/** The game play session the SDK's events belong to: one per run of the game. */
fun interface GameSession {
    fun getSessionId(): String?
}
