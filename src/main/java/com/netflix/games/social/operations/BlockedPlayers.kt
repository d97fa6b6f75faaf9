/*
 * Keeps the current player's blocked list in local storage in step with the remote collector and
 * exposes it to callers. Both refresh and getBlockedPlayers read the player id from the user
 * agent, request the list with the stored key and write any returned list to the database under
 * BLOCKED. Only getBlockedPlayers returns the response, and only refresh honours the feature gate.
 * blockedPlayersFlow reads the same stored rows, so it shows whatever the other two last wrote.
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
 * Operation class to get blocked players and process the result
 */
internal class BlockedPlayers(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val key: String,
    private val validator: FeatureGate
) {
    companion object {
        private const val TAG = "OperationBlockedPlayers"
    }

    /**
     * Retrieves blocked players from remote and stores the result in local storage
     */
    suspend fun refresh() {
        // A missing user agent or player id makes refresh return silently, with no log and no
        // error.
        val playerId = userAgent?.currentPlayerId
        if (playerId != null) {
            fetchAndStore(playerId, context, databaseManager, collector)
        }
    }

    /**
     * Gets an observable stream representing a list of blocked players
     */
    fun blockedPlayersFlow(): Flow<List<SocialPlayer>> {
        val playerId = userAgent?.currentPlayerId
        return if (playerId != null) {
            // A null from the database falls back to a one-shot flow that emits one empty list and
            // completes, so its collectors never see later writes.
            databaseManager.getSocialPlayersFlow(playerId, SocialRelationship.BLOCKED) ?: flowOf(
                emptyList())
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * Retrieves blocked players from remote, stores them in local storage and returns the result
     */
    suspend fun getBlockedPlayers(): NetflixResult<List<SocialPlayer>> {
        val playerId = userAgent?.currentPlayerId
        return if (playerId != null) {
            // This path does not check the feature gate; the fetch and the database write both run
            // on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val response = collector.getBlockedPlayers(playerId, key)
                response.data?.let { blockedPlayers ->
                    databaseManager.insertServerList(playerId, blockedPlayers, SocialRelationship.BLOCKED)
                }
                // The response is converted whether or not it carried data, so a fetch with no
                // data still reaches the caller and leaves stored rows untouched.
                toSocialPlayersResult(response)
            }
        } else {
            Log.e(TAG, "Profile ucid not found when attempting to get blocked players")
            NetflixResult.withError(-3,
                                    "Profile ucid not found")
        }
    }

    // Private helpers -------------------------------------------------------------------------------------------------

    private suspend fun fetchAndStore(
        playerId: String,
        context: Context,
        databaseManager: SocialDatabaseManager,
        collector: StatefulSystemMetricsCollector
    ) {
        // With the gate disabled nothing is fetched and stored rows stay as they were.
        if (!validator.isEnabled()) return


        val response = collector.getBlockedPlayers(playerId, key)
        response.data?.let {
            databaseManager.insertServerList(playerId, it, SocialRelationship.BLOCKED)
        }
    }
}
