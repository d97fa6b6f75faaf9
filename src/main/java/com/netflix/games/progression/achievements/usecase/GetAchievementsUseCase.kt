/*
 * One execute first sends pending unlocks when online, then fetches and stores the server list. It
 * then decides between failure and success by the fetch status and whether unlocks are still
 * pending. On success it reads the list from the DAO, not from the fetch result, so stored local
 * state shows through.
 */
package com.netflix.games.progression.achievements.usecase

import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.games.progression.achievements.logging.ClAchievementLogger
import com.netflix.games.progression.achievements.remote.AchievementSource
import com.netflix.games.progression.achievements.unlock.AchievementFetcher
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker

/**
 * The game's list of achievements: unlocks kept while offline are sent first, then the list is
 * fetched and stored, and the stored list (hidden ones left out) is returned. When the fetch fails
 * the stored list is still returned while unlocks wait to be sent.
 */
internal class GetAchievementsUseCase(
    private val dao: AchievementDao,
    private val dataSource: AchievementSource,
    private val profileGuid: String?,
    private val network: NetworkMonitor,
    private val logger: AchievementLogger = ClAchievementLogger()
) {
    /**
     * requestId is also the key the fetcher passes to the server.
     */
    suspend fun execute(requestId: String): AchievementsResult {
        val profileGuid = profileGuid ?: return AchievementsResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, null)
        // Offline this step is skipped, and the fetch below then returns ERROR_NETWORK without
        // calling the server.
        if (network.isConnected()) {
            AchievementUnlocker.syncPendingUnlocks(profileGuid, dao, dataSource, logger)
        }
        val fetched = AchievementFetcher(dao, dataSource, profileGuid, network).fetch(requestId)
        // Failure needs both a failed fetch and no pending entries. Offline with one pending
        // unlock, the fetch gives ERROR_NETWORK but the pending list is non-empty, so the stored
        // list is returned as Success.
        if (fetched.statusCode != AchievementStatus.OK && dao.getPendingEntries(profileGuid).isEmpty()) {
            return AchievementsResult.Failure(fetched.statusCode, fetched.traceId)
        }
        // Hidden entries are dropped first, so the unlocked flag is false only for locked ones.
        val achievements = dao.getAchievementsForProfile(profileGuid)
            .filter { !AchievementState.isHidden(it.state) }
            .map { Achievement(it.name, !AchievementState.isLockedOrHidden(it.state)) }
        // On the failed-fetch path this carries the failed fetch's traceId, and its status code is
        // not passed on.
        return AchievementsResult.Success(achievements, fetched.traceId)
    }
}
