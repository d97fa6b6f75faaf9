/*
 * Every call suspends, so callers run them from a coroutine, and results come back as the sealed
 * outcome types rather than through callbacks.
 */
package com.netflix.games.progression.achievements

/** The achievements service behind [AchievementClientImpl]; implemented by [AchievementServiceImpl]. */
internal interface AchievementService {
    suspend fun showAchievementsPanel()

    suspend fun unlockAchievement(achievementId: String): UnlockAchievementResult

    suspend fun getAchievements(): AchievementsResult
}
