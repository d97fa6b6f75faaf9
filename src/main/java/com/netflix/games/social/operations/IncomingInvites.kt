/*
 * Mirrors the current player's incoming invites from the remote collector into local storage and
 * exposes them as a list or a stream. Fetches use only the player id and are stored under
 * INCOMING_INVITE, so the stream reads back exactly what the fetch paths wrote. refresh fetches
 * only while the feature gate is enabled and returns nothing. getIncomingInvites fetches
 * regardless of the gate and returns the converted response to its caller.
 */
package com.netflix.games.social.operations

import android.content.Context

import com.netflix.games.NetflixResult
import com.netflix.games.config.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Operation class to get incoming invites and process the result
 */
internal class IncomingInvites(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val validator: FeatureGate
) {
    companion object {
        private const val TAG = "OperationGetIncomingInvites"
    }

    /**
     * Fetches incoming invites from remote and stores the result in local storage
     */
    suspend fun refresh() {
        // No player id means no fetch, no log and no change to stored invites.
        val playerId = userAgent?.currentPlayerId
        if (playerId != null) {
            fetchAndStore(playerId, context, databaseManager, collector)
        }
    }

    /**
     * Returns a flow containing the list of social players.
     */
    fun incomingInvitesFlow(): Flow<List<SocialPlayer>> {
        val playerId = userAgent?.currentPlayerId
        return if (playerId != null) {
            // Both fallbacks emit a single empty list and then complete rather than tracking
            // storage.
            databaseManager.getSocialPlayersFlow(playerId, SocialRelationship.INCOMING_INVITE) ?: flowOf(
                emptyList())
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * Fetches incoming invites from remote, stores them in local storage and returns the result
     */
    suspend fun getIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        val playerId = userAgent?.currentPlayerId
        return if (playerId != null) {
            // The collector call and the insert run together on the IO dispatcher, so callers may
            // invoke this from the main thread.
            withContext(Dispatchers.IO) {
                val response = collector.getIncomingInvites(playerId)
                response.data?.let {
                    databaseManager.insertServerList(playerId, it, SocialRelationship.INCOMING_INVITE)
                }
                // Stored rows change only when the response has data, but the response is
                // converted and returned either way.
                toSocialPlayersResult(response)
            }
        } else {
            Log.e(TAG, "Profile ucid not found when attempting to get incoming invites")
            // The code -3 and this message are returned to the caller, while the log line carries
            // the longer text.
            NetflixResult.withError(-3, "Profile ucid not found")
        }
    }

    private suspend fun fetchAndStore(
        playerId: String,
        context: Context,
        databaseManager: SocialDatabaseManager,
        collector: StatefulSystemMetricsCollector
    ) {
        // Returning early here leaves any previously stored invites in place.
        if (!validator.isEnabled()) return

        val response = collector.getIncomingInvites(playerId)
        response.data?.let {
            databaseManager.insertServerList(playerId, it, SocialRelationship.INCOMING_INVITE)
        }
    }
}
