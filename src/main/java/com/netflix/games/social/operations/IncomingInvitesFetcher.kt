/*
 * Fetches incoming invites for the current player on the IO dispatcher, saves any returned entry
 * through the database manager, then maps the network result into a SocialPlayer result. If no
 * current player id is available, it logs an error and returns error code -3 without calling the
 * collector or the database.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IncomingInvitesFetcher(
    private val context: Context,
    private val agent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: StatefulSystemMetricsCollector
) {

    suspend fun fetchIncomingInvites(inviteQuery: String): NetflixResult<SocialPlayer> {
        val ucid = agent?.currentPlayerId
        return if (ucid != null) {
            // The collector call, the insert and the mapping all run on Dispatchers.IO, and the
            // mapped result becomes the value of this branch.
            withContext(Dispatchers.IO) {
                val result = metricsCollector.getIncomingInvites(ucid, inviteQuery)
                // Store the fetched entry locally before mapping the result
                result.data?.let {
                    databaseManager.insertServerEntry(it)
                }
                // Mapping runs even when data was null, so an error result from the collector
                // still reaches the caller through the mapper.
                ResultMapper.toSocialPlayer(result)
            }
        } else {
            Log.error("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            // A null agent and a null player id both end up here with the same -3 error.
            NetflixResult.withError(-3, "Profile ucid not found")
        }
    }

}
