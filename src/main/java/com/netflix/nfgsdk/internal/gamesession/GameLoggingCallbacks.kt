/*
 * As a fun interface, a lambda can supply onGameStarted.
 */
package com.netflix.nfgsdk.internal.gamesession

/** Told by the [GameSessionLogger] each time a game session starts. */
fun interface GameLoggingCallbacks {
    fun onGameStarted()
}
