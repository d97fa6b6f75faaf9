/*
 * Connects a local achievement store and a remote fetcher for one optional profile. The observing
 * methods return flows backed by the store. They also start a background refresh on the IO
 * dispatcher, so the flows emit new values once fetched data is saved. fetchAchievements runs a
 * refresh, reads the stored entries, marks them loaded and then picks the result. A failed refresh
 * still counts as success while the store holds pending actions. Without a profile, the flows emit
 * zero or empty values and fetchAchievements returns a profile error.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.db.AchievableConverter
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementStore
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.remote.AchievementSource as AchievementsFetcher
import com.netflix.games.network.NetworkMonitor as ConnectivityChecker
import com.netflix.mediaclient.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class AchievementRepository(
    private val achievementStore: AchievementStore,
    private val refresher: AchievementsFetcher,
    private val profileId: String?,
    private val connectivity: ConnectivityChecker
) {
    /**
     * Carries the remote status and the optional trace id back to fetchAchievements.
     */
    data class RefreshAchievementsResult(
        val status: com.netflix.games.progression.achievements.AchievementStatus,
        val traceId: String? = null
    )

    /**
     * Takes only the first value the store's flow emits, so this is a one-time check. It returns
     * true when at least one pending action exists for the key.
     */
    private suspend fun hasPendingChanges(query: String): Boolean {
        val pending = achievementStore.observePendingActionCount(query).first()
        return pending > 0
    }

    fun achievementCounts(): Flow<AchievementCount> {
        // The refresh runs in a new coroutine whose result is discarded, and the returned flow
        // does not wait for it.
        profileId?.let { profileId ->
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements()
            }

            // Emits a fresh AchievementCount whenever either store flow emits, pairing the latest
            // earned and pending counts.
            return combine(
                achievementStore.observeEarnedCount(profileId),
                achievementStore.observePendingActionCount(profileId)
            ) { achievementCount, pendingActions ->
                AchievementCount(achievementCount, pendingActions)
            }
        } ?: run {
            return flowOf(AchievementCount(0, 0))
        }
    }

    suspend fun fetchAchievements(query: String?): AchievementsResult {
        val achievements: MutableList<Achievement> = mutableListOf()

        if (profileId == null) {
            return AchievementsResult.Failure(com.netflix.games.progression.achievements.AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, null)
        }
        // Being offline is only an error when nothing is pending locally
        if (!connectivity.isConnected() && !hasPendingChanges(profileId)) {
            return AchievementsResult.Failure(com.netflix.games.progression.achievements.AchievementStatus.ERROR_NETWORK, null)
        }

        // refreshAchievements checks connectivity again. So when offline with pending changes, it
        // returns ERROR_NETWORK and the stored data below is still returned as success.
        val refreshResult = refreshAchievements(query)

        achievementStore.getAchievements(profileId)
            .forEach { entry ->
                achievements.add(
                    Achievement(
                        entry.id,
                        AchievableConverter.toAchievable(entry.achievableData)
                    )
                )
            }
        // Runs after the read whatever the refresh status was.
        achievementStore.onAchievementsLoaded(profileId)

        // For example, a refresh status of ERROR_NETWORK with 2 pending actions gives Success with
        // the stored list. With 0 pending actions it gives Failure with that status and trace id.
        return when {
            refreshResult.status == com.netflix.games.progression.achievements.AchievementStatus.OK ->
                AchievementsResult.Success(achievements, refreshResult.traceId)

            !hasPendingChanges(profileId) ->
                AchievementsResult.Failure(refreshResult.status, refreshResult.traceId)
            // pending action records is not empty
            else -> AchievementsResult.Success(achievements, refreshResult.traceId)
        }
    }

    fun achievementEntries(metric: AchievementFilter): Flow<List<AchievementEntry>> {
        profileId?.let { profileId ->
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements()
            }
            // This flow re-emits as the background refresh saves new data.
            return achievementStore.observeAchievements(profileId, metric)
        }
        return flowOf(emptyList())
    }

    /**
     * Connectivity is checked before the profile, so being offline with no profile gives
     * ERROR_NETWORK. The store is written only when the status is OK and the achievements are
     * non-null. The status and trace id are passed through either way.
     */
    suspend fun refreshAchievements(query: String? = null): RefreshAchievementsResult {
        if (!connectivity.isConnected()) {
            return RefreshAchievementsResult(com.netflix.games.progression.achievements.AchievementStatus.ERROR_NETWORK)
        }
        Log.debug("nf_achievements_operationGet", "refreshAchievements")
        if (profileId == null) {
            return RefreshAchievementsResult(com.netflix.games.progression.achievements.AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, null)
        }
        val refreshResponse = refresher.fetch(profileId, query)
        if (refreshResponse.status == com.netflix.games.progression.achievements.AchievementStatus.OK) {
            refreshResponse.achievements?.let { response ->
                achievementStore.saveAchievements(response)
            }
        }
        return RefreshAchievementsResult(
            status = refreshResponse.status,
            traceId = refreshResponse.traceId
        )
    }
}
