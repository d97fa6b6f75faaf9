/*
 * Stores each player's latest entries in one MutableStateFlow map, exposed read-only.
 */
package com.netflix.games.social.api

import com.netflix.games.client.GamesClient
import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Keeps the entries the social UI agent pushes for each player of [gamesClient]'s platform. */
class SocialApiImpl(private val gamesClient: GamesClient) : SocialApi {
    private val entries = MutableStateFlow<Map<String, List<SocialPlayerEntry>>>(emptyMap())

    override val players: StateFlow<Map<String, List<SocialPlayerEntry>>> get() = entries

    override fun updatePlayers(currentPlayerId: String, entries: List<SocialPlayerEntry>) {
        // update applies the change atomically, so concurrent pushes for different players are
        // both kept. A push for the same player replaces its earlier list.
        this.entries.update { it + (currentPlayerId to entries) }
    }
}
