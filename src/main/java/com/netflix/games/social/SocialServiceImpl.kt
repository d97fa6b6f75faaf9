/*
 * Implements the social service for the current player. Every data call follows one order: note
 * the start time, send the requested metric, check the player and then the host's feature flag
 * (answering -3 or -9 with a zero duration), run the loader or request, and send the finished
 * metric with the measured duration. After that it reloads the player's stored entries so they are
 * reported and logged. The panel calls return nothing and report their outcome only through
 * metrics. Event handlers are kept by the collector host.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.internal.CompositeMetrics as InternalMetrics
import com.netflix.games.metrics.MetricsSink
import com.netflix.games.player.profiles.Profile
import com.netflix.games.sdk.SdkComponent
import com.netflix.games.sdk.SdkInfo
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.loaders.BlockedPlayersLoader
import com.netflix.games.social.loaders.SocialPlayersLoader
import com.netflix.games.social.logging.SocialEventSink as CompositeMetrics
import com.netflix.games.social.logging.SocialEventLogger as CompositeMetricsImpl
import com.netflix.games.social.network.PresenceRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.c.CompositeMetricsCollector
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.nfgsdk.internal.cloudsave.util.TransactionIdGenerator
import jobs.createJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Implements the social service calls: each call gets its own request id, reports a start and a
 * finish metric under that id, and turns failures into error results instead of throwing. The
 * default scope runs on Dispatchers.IO under its own job.
 */
class SocialServiceImpl private constructor(
    private val context: Context,
    private val userAgent: UserAgent,
    private val collectorHost: CollectorHost,
    private val metricsSink: MetricsSink,
    override val sdkInfo: SdkInfo,
    override val sessionId: String = "nf_socialServiceImpl",
    private val socialMetrics: CompositeMetrics = CompositeMetricsImpl(metricsSink),
    private val authRepository: AuthRepository? = null,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + createJob() + CoroutineName("SocialServiceImpl")
) : SdkComponent, SocialService, CoroutineScope {

    /**
     * IllegalStateException maps to -2 and every other exception to -1, so callers can tell the
     * two apart by code alone.
     */
    private fun <T> errorResult(error: Exception): NetflixResult<T> {
        // Logs before mapping, so every thrown failure appears in the log even though the caller
        // sees only a code and message.
        logError("Failed ${error.message}")
        // For example, IllegalStateException("no db") gives error code -2 with message "no db".
        // Any other Exception gives -1 with its own message, which may be null.
        return when (error) {
            is IllegalStateException ->
                NetflixResult.withError(-2, error.message)
            else ->
                NetflixResult.withError(-1, error.message)
        }
    }

    // Reloads the stored social entries of the current player and reports them.
    private suspend fun loadPlayerEntries() {
        // Switches to Dispatchers.IO for the database read whatever dispatcher the caller is on.
        withContext(Dispatchers.IO) {
            // Does nothing when no player is selected; the entries are keyed by player id.
            userAgent.currentPlayerId?.let { playerId ->
                val api = collectorHost.dbService()
                val entries = api.getAllEntries(playerId)
                // Metrics hear of the entries before the publisher logs them. An empty list still
                // reaches metrics but logs nothing.
                socialMetrics.onEntriesLoaded(playerId, entries)
                SocialEntriesPublisher.publish(entries, playerId, "socialServiceImpl")
            }
        }
    }

    // Converts social players to profiles; an error result is passed on with its code and message.
    private fun <T> mapProfiles(
        profilesResult: NetflixResult<List<SocialPlayer>>,
        dataFn: (List<Profile>) -> T
    ): NetflixResult<T> {
        // For example, data [a, b] with error code 5 becomes error 5, while data [a, b] with no
        // error becomes two profiles.
        val profiles = profilesResult.data
        // Data is used only when there is no error and the list is non-null. An error-free result
        // with null data still becomes an error with code -1 and a null message.
        return if (profilesResult.error == null && profiles != null) {
            // dataFn lets a caller reshape the mapped list; both list calls pass the list through
            // unchanged.
            NetflixResult.withData(
                dataFn(
                    profiles.map { Profile(it.playerId(), it.playerHandle()) }
                )
            )
        } else {
            NetflixResult.withError(profilesResult.error?.code ?: -1, profilesResult.error?.message)
        }
    }

    override suspend fun getBlockedPlayers(): NetflixResult<List<Profile>> {
        val timestampBegin = InternalMetrics.now()
        // This id ties the requested and finished metrics together. The loader below gets a
        // separate, freshly generated id.
        val requestId = TransactionIdGenerator.generate()
        // The requested metric is sent before any check, so every call produces a requested and
        // finished pair under one id.
        socialMetrics.onBlockedPlayersRequested(requestId)

        // The player check runs before the feature check, so with no player and the feature off
        // the result is -3, not -9.
        if (userAgent.currentPlayerId == null) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-3, "player not selected")
            // Early exits report a duration of 0L because no load was attempted.
            socialMetrics.onBlockedPlayersFinished(result, 0L, requestId)
            return result
        }
        // Blocking is gated on its own flag.
        if (!collectorHost.isBlockEnabled()) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-9, "feature not supported")
            socialMetrics.onBlockedPlayersFinished(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<List<Profile>> = try {
            // The loader is built fresh on each call on the host's database service, which must be
            // a SocialDatabaseManager. Any other type throws ClassCastException, which the catch
            // turns into -1.
            val players = BlockedPlayersLoader(
                context,
                userAgent,
                collectorHost.dbService() as SocialDatabaseManager,
                collectorHost.metricsCollector(),
                TransactionIdGenerator.generate(),
                metricsSink
            ).load()
            // A failed loader result keeps its own code and message. Only thrown exceptions go
            // through errorResult.
            mapProfiles(players) { it }
        } catch (error: Exception) {
            // Catches Exception only, so Errors such as OutOfMemoryError still reach the caller.
            errorResult(error)
        }

        // Measured before the entry reload, so the reload time is not part of the reported
        // duration.
        val duration = InternalMetrics.now() - timestampBegin
        socialMetrics.onBlockedPlayersFinished(result, duration, requestId)
        // Runs after failures too. It sits outside the try, so an exception here reaches the
        // caller after the finish metric has already been sent.
        loadPlayerEntries()
        return result
    }

    /**
     * Follows the same order as getBlockedPlayers, but is gated on the social flag and loads
     * through SocialPlayersLoader.
     */
    override suspend fun getSocialPlayers(): NetflixResult<List<Profile>> {
        val timestampBegin = InternalMetrics.now()
        val requestId = TransactionIdGenerator.generate()
        socialMetrics.onSocialPlayersRequested(requestId)

        if (userAgent.currentPlayerId == null) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-3, "player not selected")
            socialMetrics.onSocialPlayersFinished(result, 0L, requestId)
            return result
        }
        // The players list, presence, the player panel and the request all share isSocialEnabled.
        // Only block and report have flags of their own.
        if (!collectorHost.isSocialEnabled()) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-9, "feature not supported")
            socialMetrics.onSocialPlayersFinished(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<List<Profile>> = try {
            // The loader gets its own generated transaction id, separate from requestId, as in the
            // blocked list.
            val players = SocialPlayersLoader(
                context,
                userAgent,
                collectorHost.dbService() as SocialDatabaseManager,
                collectorHost.metricsCollector(),
                TransactionIdGenerator.generate(),
                metricsSink
            ).load()
            mapProfiles(players) { it }
        } catch (error: Exception) {
            errorResult(error)
        }

        val duration = InternalMetrics.now() - timestampBegin
        socialMetrics.onSocialPlayersFinished(result, duration, requestId)
        // Reloads the stored entries whatever the result, as the blocked list does.
        loadPlayerEntries()
        return result
    }

    /**
     * Unlike the data calls, there is no try here, so an exception from the panel controller
     * reaches the caller. The stored entries are not reloaded afterwards.
     */
    override suspend fun showReportPlayerPanel(profileId: String) {
        val timestampBegin = InternalMetrics.now()
        val requestId = TransactionIdGenerator.generate()
        socialMetrics.onReportPanelRequested(profileId, requestId)

        // Panels are gated on currentProfile, not currentPlayerId. A missing profile is reported
        // with the same -3 code the list calls use for "player not selected".
        if (userAgent.currentProfile != null) {
            if (collectorHost.isReportEnabled()) {
                // A new SocialUi and controller are built on each call from the user agent's
                // platform context. With no SDK UI, the controller only logs a warning, and the
                // shown metric below is still sent.
                userAgent.socialUi().panelController.showReportPlayerPanel(profileId)
                // Covers only opening the panel, not anything the player does in it.
                val duration = InternalMetrics.now() - timestampBegin
                socialMetrics.onReportPanelShown(duration, requestId)
            } else {
                // There is no error result to return here; the outcome exists only in the finish
                // metric.
                socialMetrics.onReportPanelFinished(0L, requestId, null, Error(-9))
            }
        } else {
            socialMetrics.onReportPanelFinished(0L, requestId, null, Error(-3))
        }
    }

    /**
     * Runs the same checks as the report panel, gated on the social flag instead of the report
     * flag.
     */
    override suspend fun showSocialPlayerPanel(profileId: String) {
        val timestampBegin = InternalMetrics.now()
        val requestId = TransactionIdGenerator.generate()
        socialMetrics.onSocialPanelRequested(profileId, requestId)

        if (userAgent.currentProfile != null) {
            if (collectorHost.isSocialEnabled()) {
                userAgent.socialUi().panelController.showSocialPlayerPanel(profileId)
                val duration = InternalMetrics.now() - timestampBegin
                socialMetrics.onSocialPanelShown(duration, requestId)
            } else {
                socialMetrics.onSocialPanelFinished(0L, requestId, null, Error(-9))
            }
        } else {
            socialMetrics.onSocialPanelFinished(0L, requestId, null, Error(-3))
        }
    }

    /**
     * Gated on the block flag. On success it sends onBlockPanelFinished with the duration instead
     * of a shown event, so success and failure of the block panel both arrive through the finish
     * metric.
     */
    override suspend fun showBlockPlayerPanel(profileId: String) {
        val timestampBegin = InternalMetrics.now()
        val requestId = TransactionIdGenerator.generate()
        socialMetrics.onBlockPanelRequested(profileId, requestId)

        if (userAgent.currentProfile != null) {
            if (collectorHost.isBlockEnabled()) {
                userAgent.socialUi().panelController.showBlockPlayerPanel(profileId)
                val duration = InternalMetrics.now() - timestampBegin
                socialMetrics.onBlockPanelFinished(duration, requestId)
            } else {
                socialMetrics.onBlockPanelFinished(0L, requestId, null, Error(-9))
            }
        } else {
            socialMetrics.onBlockPanelFinished(0L, requestId, null, Error(-3))
        }
    }

    /**
     * The profile ids are passed to the request as given; the shown code does not dedupe or check
     * for an empty list.
     */
    override suspend fun getPresence(profileIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val timestampBegin = InternalMetrics.now()
        val requestId = TransactionIdGenerator.generate()
        socialMetrics.onPresenceRequestStarted(profileIds, requestId)

        if (userAgent.currentPlayerId == null) {
            val result: NetflixResult<Map<String, PresenceInfoResult>> =
                NetflixResult.withError(-3, "player not selected")
            socialMetrics.onPresenceRequestFinished(result, 0L, requestId)
            return result
        }
        if (!collectorHost.isSocialEnabled()) {
            val result: NetflixResult<Map<String, PresenceInfoResult>> =
                NetflixResult.withError(-9, "feature not supported")
            socialMetrics.onPresenceRequestFinished(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<Map<String, PresenceInfoResult>> = try {
            // The request answers a NetflixResult itself, so a failed response keeps its own code;
            // only thrown exceptions go through errorResult.
            PresenceRequest(
                userAgent.networkClient(),
                profileIds
            ).execute()
        } catch (error: Exception) {
            errorResult(error)
        }

        val duration = InternalMetrics.now() - timestampBegin
        socialMetrics.onPresenceRequestFinished(result, duration, requestId)
        // Presence lookups also reload the stored entries afterwards.
        loadPlayerEntries()
        return result
    }

    override suspend fun sendSocialRequest(profileId: String): NetflixResult<String> {
        val timestampBegin = InternalMetrics.now()
        val requestId = TransactionIdGenerator.generate()
        // The profile id goes into both the started and the finished metric, while the list calls'
        // metrics carry only the request id.
        socialMetrics.onSendRequestStarted(profileId, requestId)

        // This call checks currentProfileGuid, while the list and presence calls check
        // currentPlayerId.
        if (userAgent.currentProfileGuid == null) {
            val result: NetflixResult<String> = NetflixResult.withError(-3, "player not selected")
            socialMetrics.onSendRequestFinished(profileId, result, 0L, requestId)
            return result
        }
        if (!collectorHost.isSocialEnabled()) {
            val result: NetflixResult<String> = NetflixResult.withError(-9, "feature not supported")
            socialMetrics.onSendRequestFinished(profileId, result, 0L, requestId)
            return result
        }
        // The collector host is cast to CompositeMetricsCollector inside the try, so a host of
        // another type ends as a -1 error result rather than an uncaught exception.
        val operationResult: NetflixResult<SocialOperationResult> = try {
            (collectorHost as CompositeMetricsCollector).submit(profileId)
        } catch (error: Exception) {
            errorResult(error)
        }

        // The duration is measured before the id is taken out, and the entries reload only after
        // the finished metric, as in the other data calls.
        val duration = InternalMetrics.now() - timestampBegin
        // Only the operation id is passed on. On error the data is null, so the result carries
        // just the error.
        val result = NetflixResult(operationResult.data?.id, operationResult.error)
        socialMetrics.onSendRequestFinished(profileId, result, duration, requestId)
        loadPlayerEntries()
        return result
    }

    /**
     * Handlers are stored by the host, not by this class, so adding and removing go straight
     * through.
     */
    override fun addEventHandler(statusEventHandler: SocialEventHandler) {
        collectorHost.addEventHandler(statusEventHandler)
    }

    override fun removeEventHandler(statusEventHandler: SocialEventHandler) {
        collectorHost.removeEventHandler(statusEventHandler)
    }

    /**
     * The constructor is private, so create is the only way to build the service. It fills in
     * SdkInfo from the platform's game play session id and leaves the session id, metrics logger,
     * auth repository and coroutine context at their defaults.
     */
    companion object {
        /** The service for [userAgent]'s player, on [collectorHost]; [metricsSink] tells its events whether the device is online. */
        internal fun create(context: Context, userAgent: UserAgent, collectorHost: CollectorHost, metricsSink: MetricsSink): SocialService =
            SocialServiceImpl(context, userAgent, collectorHost, metricsSink, SdkInfo(NetflixPlatformProvider.gamePlaySessionId))
    }
}
