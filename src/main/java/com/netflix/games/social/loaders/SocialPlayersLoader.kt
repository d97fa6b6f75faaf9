/*
 * Fetches friends through the metrics collector and stores any returned data as CONNECTED rows
 * under the current player id. It then converts the same response into the loader's result.
 */
package com.netflix.games.social.loaders

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.metrics.MetricsSink
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.operations.toSocialPlayersResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Loads the current player's friends from the server into the social database and answers them;
 * an error leaves the stored friends as they were.
 */
internal class SocialPlayersLoader(
    private val context: Context,
    private val userAgent: UserAgent,
    private val databaseManager: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val requestId: String,
    private val metricsSink: MetricsSink,
) {
    suspend fun load(): NetflixResult<List<SocialPlayer>> {
        // Without a player id, the load stops with -3 before any network call.
        val playerId = userAgent.currentPlayerId ?: return NetflixResult.withError(-3, "Profile ucid not found")
        val response = collector.getFriends(playerId, userAgent.currentProfileGuid ?: "")
        // The write happens before the conversion, so the database is updated whatever the caller
        // does with the result.
        response.data?.let { databaseManager.insertServerList(playerId, it, SocialRelationship.CONNECTED) }
        // An error in the response still comes back to the caller here, through
        // toSocialPlayersResult.
        return toSocialPlayersResult(response)
    }
}
