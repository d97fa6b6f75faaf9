/*
 * Fetches the blocked players for the current profile by handing all the work to BlockedPlayers.
 * BlockedPlayers receives this loader's context, user agent, database manager and collector.
 */
package com.netflix.games.social.loaders

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.metrics.MetricsSink
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.operations.BlockedPlayers
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Loads the players the current player blocks ([BlockedPlayers], asked as the current profile) and
 * answers them; loading is not gated, as the service checks the feature before.
 */
internal class BlockedPlayersLoader(
    private val context: Context,
    private val userAgent: UserAgent,
    private val databaseManager: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val requestId: String,
    private val metricsSink: MetricsSink,
) {
    /**
     * The gate lambda always answers true, so it never stops the load. A missing profile guid is
     * passed on as an empty string rather than ending the load early.
     */
    suspend fun load(): NetflixResult<List<SocialPlayer>> =
        BlockedPlayers(context, userAgent, databaseManager, collector, userAgent.currentProfileGuid ?: "") { true }
            .getBlockedPlayers()
}
