/*
 * Declares a StateFlow of social entries keyed by player id. updatePlayers replaces one player's
 * list, and collectors then see the new map.
 */
package com.netflix.games.social.api

import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * The social UI agent's list of the current player's social entries, pushed whenever they change
 * (after each operation and when the social page asks for its first data).
 */
interface SocialApi {
    fun updatePlayers(currentPlayerId: String, entries: List<SocialPlayerEntry>)

    /** The entries last pushed, by the player they belong to. */
    val players: StateFlow<Map<String, List<SocialPlayerEntry>>>
}
