package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/**
 * The achievements of the current profile as the SDK's screens show them; the screens get it from
 * [com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider].
 */
interface AchievementsRepo {
    /**
     * The stored achievements, unlocked ones first (newest first), then locked ones in their sort
     * order; collecting it also refreshes them from the server.
     */
    fun observeAchievements(): Flow<List<Achievement>>

    /** Unlocked and total counts, following the store. */
    fun observeAchievementCount(): Flow<AchievementCount>

    /** Unlocked achievements the player has not been shown yet, oldest unlock first; follows the store. */
    fun observeUnseenUnlocks(): Flow<List<Achievement>>

    /** The player has seen these unlocked achievements (the unlock popup showed them). */
    suspend fun markAchievementsShown(achievementIds: List<String>)
}
