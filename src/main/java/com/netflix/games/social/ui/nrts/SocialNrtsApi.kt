/*
 * Only refreshPlayer returns a result; the two list refreshes report nothing to the caller.
 */
package com.netflix.games.social.ui.nrts

import com.netflix.games.NetflixResult

/** What a real-time event asks of the social service when the database alone cannot apply it. */
interface SocialNrtsApi {
    suspend fun refreshPlayer(playerId: String): NetflixResult<*>

    suspend fun refreshInvites()

    suspend fun refreshBlockedPlayers()
}
