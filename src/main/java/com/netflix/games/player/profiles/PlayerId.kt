/*
 * Wraps a player's id; of is a plain factory, the same as calling the constructor.
 */
package com.netflix.games.player.profiles

/** A player's id, as the game names other players. */
data class PlayerId(val value: String) {
    companion object {
        fun of(value: String): PlayerId = PlayerId(value)
    }
}
