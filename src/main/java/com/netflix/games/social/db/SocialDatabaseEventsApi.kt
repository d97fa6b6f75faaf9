/*
 * Real-time presence and relationship events reach the database through these two suspending
 * calls. Each call is keyed by the current profile and the other player's ucid, and answers the
 * entry as it stands after the update.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus

/** The social database's side that real-time events update; a null answer means no stored entry. */
interface SocialDatabaseEventsApi {
    suspend fun updateOnNrtsPresenceEvent(
        currentUserProfile: String,
        ucid: String,
        presenceStatus: PresenceStatus,
        presenceUpdateTimestamp: Long,
        gameId: Int?
    ): SocialPlayerEntry?

    suspend fun updateOnNrtsRelationEvent(
        currentUserProfile: String,
        ucid: String,
        socialRelationship: SocialRelationship
    ): SocialPlayerEntry?
}
