/*
 * CompositeMetricsCollector is the social service's host object. It owns one social database and
 * one network client for the lifetime of the instance. The dispatcher object is given to the
 * database, so real-time events fan out to the registered handlers. Feature checks call the
 * featureFlags lambda on each call, so config changes apply without rebuilding. Player actions and
 * the refresh calls of SocialNrtsApi build a new operation object per call. Each one gets the
 * shared database and client, and submit writes to the stored entries only after the server has
 * answered.
 */
package com.netflix.games.social.ui.c

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.CollectorHost
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.DefaultSystemMetricsCollector
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialOperationRunner
import com.netflix.games.social.operations.BlockedPlayers
import com.netflix.games.social.operations.IncomingInvites
import com.netflix.games.social.operations.IncomingInvitesFetcher
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.nrts.SocialNrtsApi
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The social service's host for the signed-in player of [userAgent]: the social database, the
 * network client on the user agent's GraphQL client, the feature flags of the SDK config (read at
 * each call), and the game's event handlers, which the database's real-time updates reach on the
 * main thread. It also serves what a real-time event asks of the service ([SocialNrtsApi]).
 */
internal class CompositeMetricsCollector(
    private val context: Context,
    private val userAgent: UserAgent,
    private val currentGameId: suspend () -> Int?,
    private val featureFlags: () -> SocialFeatureFlags,
) : CollectorHost, SocialNrtsApi {
    /**
     * A copy-on-write set: a handler that is already present is not added again, and changes
     * during a fan-out are allowed.
     */
    private val handlers = CopyOnWriteArraySet<SocialEventHandler>()
    /**
     * Main-looper handler: events posted here reach the game's handlers on the UI thread.
     */
    private val mainThread = Handler(Looper.getMainLooper())

    /**
     * Passed to the database, which calls it from whatever thread reports the event.
     */
    private val dispatcher = object : SocialEventHandler {
        override fun onFriendInvitationReceived(profile: Profile) {
            // Posts one message per handler, reading the set on the reporting thread. A handler
            // removed after the post still gets the event that was already posted.
            handlers.forEach { handler -> mainThread.post { handler.onFriendInvitationReceived(profile) } }
        }

        override fun onPresenceChanged(presenceInfo: PresenceInfo) {
            handlers.forEach { handler -> mainThread.post { handler.onPresenceChanged(presenceInfo) } }
        }
    }

    /**
     * Built once, with the dispatcher and the game id lambda; the lambda is suspend, so the
     * database can ask for the id when it needs it.
     */
    private val database = SocialDatabaseManager(context, dispatcher, currentGameId)
    /**
     * Initialised once with the GraphQL client that the user agent holds at construction. submit
     * instead reads userAgent.graphQLClient afresh each time.
     */
    private val client = DefaultSystemMetricsCollector().apply { initialize(userAgent.graphQLClient) }

    override fun dbService(): SocialDatabaseManager = database

    override fun metricsCollector() = client

    /**
     * Calls featureFlags() on every check, so a new config takes effect at once.
     */
    override fun isBlockEnabled() = featureFlags().blocking.enabled

    override fun isSocialEnabled() = featureFlags().friends.enabled

    override fun isReportEnabled() = featureFlags().reporting.enabled

    /**
     * Handlers take effect from the next database event.
     */
    override fun addEventHandler(handler: SocialEventHandler) {
        handlers.add(handler)
    }

    override fun removeEventHandler(handler: SocialEventHandler) {
        handlers.remove(handler)
    }

    /** Ends the friendship with [profileId] on the server; once it has, the stored entry too. */
    suspend fun submit(profileId: String): NetflixResult<SocialOperationResult> {
        // The server runs first; nothing local changes until it answers.
        val result = SocialOperationRunner(userAgent.graphQLClient, profileId).runOperation()
        // Read after the server call, so this is the player signed in when the answer arrives.
        val playerId = userAgent.currentPlayerId
        // The stored friendship is removed only when the server returned data and a player is
        // signed in. A missing stored entry means nothing is removed, and the server result is
        // returned either way.
        if (result.data != null && playerId != null) {
            database.getSocialPlayerEntry(playerId, profileId)?.let { database.removeFriendship(it) }
        }
        return result
    }

    /**
     * Each call builds a new fetcher over the shared database and client.
     */
    override suspend fun refreshPlayer(playerId: String): NetflixResult<*> =
        IncomingInvitesFetcher(context, userAgent, database, client).fetchIncomingInvites(playerId)

    /**
     * The lambda calls isSocialEnabled each time, so the flag is checked when the refresh reads
     * it.
     */
    override suspend fun refreshInvites() =
        IncomingInvites(context, userAgent, database, client) { isSocialEnabled() }.refresh()

    override suspend fun refreshBlockedPlayers() =
        BlockedPlayers(context, userAgent, database, client, userAgent.currentProfileGuid ?: "") { isBlockEnabled() }.refresh()
}
