/*
 * Exposes the achievements API: showing the panel, unlocking one achievement and listing
 * achievements for the current profile. Each call makes a request id, logs a start event, waits
 * for the platform to be ready, then resolves the user agent, DAO and remote source from the
 * platform's agent registry. If any of these is missing or readiness reports an error, the call
 * logs and returns ERROR_PLATFORM_NOT_INITIALIZED. Otherwise the work goes to a use case, and the
 * end event is logged with DAO metadata and a flag that is set when the network check reports no
 * connection.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.logging.Logger as LogRepository
import com.netflix.games.logging.Loggable
import com.netflix.games.network.NetworkMonitor as MetricsSource
import com.netflix.games.progression.achievements.AchievementUtil as RequestId
import com.netflix.games.progression.achievements.logging.AchievementLogger as AchievementEventLogger
import com.netflix.games.progression.achievements.logging.ClAchievementLogger as AchievementEventLoggerImpl
import com.netflix.games.progression.achievements.remote.AchievementSource as AchievementsDataSource
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.usecase.GetAchievementsUseCase
import com.netflix.games.progression.achievements.usecase.UnlockAchievementUseCase
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The constructor is private, so instances come from create, which builds the network check from
 * the platform context's connectivity state.
 */
internal class AchievementServiceImpl private constructor(
    private val platform: NetflixPlatform,
    private val metricsSource: MetricsSource,
    override val logger: LogRepository,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    override val tag: String = "nf_achievementServiceImpl",
    private val validator: AchievementEventLogger = AchievementEventLoggerImpl()
) : AchievementService,
    Loggable,
    CoroutineScope {

    companion object {
        /** The achievements service of [platform]; the game's achievements API runs on it. */
        fun create(platform: NetflixPlatform, logger: LogRepository): AchievementServiceImpl =
            AchievementServiceImpl(platform, { ConnectivityUtils.isNetworkAvailable(platform.platformContext.context) }, logger)
    }

    // Lazily resolved from the platform agents; a null lookup is retried on the next call.
    private var cachedDb: AchievementDao? = null
    private var cachedDiff: AchievementsDataSource? = null
    private var cachedUser: UserAgent? = null

    /**
     * Once a lookup succeeds, the result is reused for the life of the instance. The same agent is
     * looked up separately for the data source.
     */
    private fun getDb(): AchievementDao? = cachedDb ?: (platform
        .agentRegistry
        .findAgent("GameFeaturesAgent") as? GameFeaturesAgent)
        ?.achievementsComponent
        ?.dao
        .also { cachedDb = it }

    private fun getDiffRepo(): AchievementsDataSource? = cachedDiff ?: (platform
        .agentRegistry
        .findAgent("GameFeaturesAgent") as? GameFeaturesAgent)
        ?.achievementsComponent
        ?.dataSource
        .also { cachedDiff = it }

    private fun getUserAgent(): UserAgent? = cachedUser ?: (platform
        .agentRegistry
        .findAgent("UserAgent") as? UserAgent)
        .also { cachedUser = it }

    /**
     * The end event is logged for every outcome, but only an OK result goes on to the UI flow.
     */
    override suspend fun showAchievementsPanel() {
        val requestId = RequestId.generateId()
        validator.logPanelStart(requestId)
        val status = platform.awaitReady()
        val userAgent = getUserAgent()
        val dao = getDb()
        val dataSource = getDiffRepo()
        // All three dependencies and a non-error readiness status are needed before the profile is
        // checked, so a missing profile is reported only on an otherwise ready platform.
        val result = if (!status.isError() && userAgent != null && dao != null && dataSource != null) {
            if (userAgent.currentProfileGuid == null) {
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
            } else {
                AchievementStatus.OK
            }
        } else {
            AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
        }
        // The offline flag is sampled after awaitReady, so it reflects connectivity at the end of
        // the wait.
        validator.logPanelEnd(requestId, result, !metricsSource.isConnected())
        if (result != AchievementStatus.OK) {
            return
        }
        // If the platform has no UI API, the call returns quietly even though OK was already
        // logged.
        val sdkUiApi = platform.platformContext.sdkUiApi ?: return
        sdkUiApi.completeShowAchievementsPanelFlow()
    }

    override suspend fun unlockAchievement(achievementId: String): UnlockAchievementResult {
        val requestId = RequestId.generateId()
        validator.logUnlockStart(requestId, achievementId)
        val status = platform.awaitReady()
        val userAgent = getUserAgent()
        val dao = getDb()
        val dataSource = getDiffRepo()
        if (status.isError() || userAgent == null || dao == null || dataSource == null) {
            val failure = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            // On this early failure there is no message, retry count or metadata, so 0 and nulls
            // are logged.
            validator.logUnlockEnd(
                requestId,
                null,
                failure,
                achievementId,
                0,
                !metricsSource.isConnected(),
                null
            )
            return UnlockAchievementResult.Failure(
                failure,
                UnlockAchievementUseCase.failureMessage(achievementId),
                null
            )
        }
        // The profile may be null here, and it is passed through unchanged; the use case and
        // fetchLatestDiff decide what a null profile means.
        val profileGuid = userAgent.currentProfileGuid
        val result = UnlockAchievementUseCase(profileGuid, dao, dataSource, metricsSource)
            .execute(achievementId, requestId)
        logUnlockResult(
            requestId,
            result.message,
            achievementId,
            profileGuid,
            dao,
            result.status,
            !metricsSource.isConnected()
        )
        return result
    }

    override suspend fun getAchievements(): AchievementsResult {
        val requestId = RequestId.generateId()
        // The offline flag is sampled before waiting for readiness and is used for both the start
        // and the end of this request.
        val unavailable = !metricsSource.isConnected()
        validator.logListStart(requestId)
        val status = platform.awaitReady()
        val userAgent = getUserAgent()
        val dao = getDb()
        val dataSource = getDiffRepo()
        if (status.isError() || userAgent == null || dao == null || dataSource == null) {
            val failure = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            validator.logListEnd(
                requestId,
                null,
                failure,
                emptyList(),
                unavailable,
                null
            )
            return AchievementsResult.Failure(failure, null)
        }
        val result = GetAchievementsUseCase(dao, dataSource, userAgent.currentProfileGuid, metricsSource)
            .execute(requestId)
        // Names are null when the use case returned no list, and that null is passed straight to
        // the metadata lookup.
        val names = result.achievements?.map { it.name }
        validator.logListEnd(
            requestId,
            result.message,
            result.status,
            result.achievements,
            unavailable,
            dao.getAchievementMetadata(userAgent.currentProfileGuid, names)
        )
        return result
    }

    /**
     * Runs after the use case, so the retry count and metadata read from the DAO show the state
     * the unlock left behind.
     */
    private suspend fun logUnlockResult(
        requestId: String,
        message: String?,
        achievementId: String,
        profileGuid: String?,
        dao: AchievementDao,
        status: AchievementStatus,
        unavailable: Boolean
    ) {
        val latestDiff = fetchLatestDiff(achievementId, profileGuid, dao)
        val metadata = dao.getAchievementMetadata(profileGuid, listOf(achievementId))
        validator.logUnlockEnd(requestId, message, status, achievementId, latestDiff, unavailable, metadata)
        // The notification event is logged only for a successful unlock while connected. An
        // offline success still logs the end event but no notification.
        if (status == AchievementStatus.OK && !unavailable) {
            validator.logShowNotification(requestId, NotificationSource.sdk, listOf(achievementId), metadata)
        }
    }

    // Returns 0 when there is no profile or no stored entry for the achievement.
    private suspend fun fetchLatestDiff(achievementId: String, profileGuid: String?, dao: AchievementDao): Int {
        if (profileGuid == null) {
            return 0
        }
        // Looks up a single name and takes the first row. For example, a stored row with
        // unlockRetryCount 2 gives 2, and an empty result gives 0.
        return dao.getAchievementsByNames(profileGuid, listOf(achievementId)).firstOrNull()?.unlockRetryCount ?: 0
    }
}
