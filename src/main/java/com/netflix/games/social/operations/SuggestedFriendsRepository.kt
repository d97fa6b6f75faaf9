/*
 * Keeps the current player's suggested friends in the local database: fetchSuggestedFriends pulls
 * the list from the metrics collector on the IO dispatcher, stores it under the player id with the
 * SUGGESTED relationship, and maps it to a result. suggestedFriends returns a Flow from the
 * database for that same id and relationship. The two methods share no state other than the
 * database, and both read the player id from the agent on each call.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class SuggestedFriendsRepository(
    private val agent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: StatefulSystemMetricsCollector,
    private val extra: com.netflix.games.core.CoreServices
) {

    companion object {}

    suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayer>> {
        val ucid = agent?.currentPlayerId
        return if (ucid != null) {
            withContext(Dispatchers.IO) {
                // Both the fetch and the insert run on the IO dispatcher, so callers can suspend
                // from the main thread.
                val result = metricsCollector.getSuggestedFriends(ucid)
                // Store the fetched list locally as suggested relationships
                result.data?.let {
                    // The list is stored only when data is non-null, keyed by the same ucid and
                    // SUGGESTED relationship that suggestedFriends queries.
                    databaseManager.insertServerList(ucid, it, SocialRelationship.SUGGESTED)
                }
                ResultMapper.toSocialPlayers(result)
            }
        } else {
            Log.error(
                "OperationGetSuggestedFriends",
                "Profile ucid not found when attempting to get suggested friends"
            )
            // A null agent counts the same as a missing player id and yields error code -3.
            NetflixResult.withError(-3, "Profile ucid not found")
        }
    }

    /**
     * If the agent or player id is null, this returns a flow that emits one empty list and
     * completes, and the database is not queried.
     */
    fun suggestedFriends(): Flow<List<SocialPlayer>> {
        return agent?.currentPlayerId?.let {
            databaseManager.getSocialPlayersFlow(it, SocialRelationship.SUGGESTED)
        } ?: kotlinx.coroutines.flow.flowOf(emptyList())
    }

}
