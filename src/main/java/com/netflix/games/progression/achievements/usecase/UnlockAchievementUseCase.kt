/*
 * Runs one unlock through a new AchievementUnlocker and maps its two outcomes onto the game's
 * UnlockAchievementResult, keeping the trace id either way.
 */
package com.netflix.games.progression.achievements.usecase

import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.UnlockAchievementResult
import com.netflix.games.progression.achievements.UnlockResult
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.remote.AchievementSource
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker

/** The game's unlock of one achievement, run by [AchievementUnlocker] under the request's id. */
internal class UnlockAchievementUseCase(
    private val profileGuid: String?,
    private val dao: AchievementDao,
    private val dataSource: AchievementSource,
    private val network: NetworkMonitor
) {
    /**
     * Success passes null as its second argument. Failure gets the unlocker's status code and a
     * fixed message naming the id.
     */
    suspend fun execute(achievementId: String, requestId: String): UnlockAchievementResult =
        when (val result = AchievementUnlocker(profileGuid, dao, dataSource, network).unlock(achievementId, requestId)) {
            is UnlockResult.Success -> UnlockAchievementResult.Success(result.achievement, null, result.traceId)
            is UnlockResult.Failure -> UnlockAchievementResult.Failure(result.statusCode, failureMessage(achievementId), result.traceId)
        }

    companion object {
        /**
         * For id "abc" this gives "unlockAchievement failed for abc".
         */
        fun failureMessage(achievementId: String): String = "unlockAchievement failed for $achievementId"
    }
}
