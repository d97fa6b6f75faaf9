/*
 * One fetch checks the profile, then connectivity, and only then calls the server. It writes any
 * returned list into the DAO before handing back the server's result unchanged, so the caller sees
 * the status code with the store already updated.
 */
package com.netflix.games.progression.achievements.unlock

import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.remote.AchievementSource

/**
 * Fetches the profile's achievements from the server and stores them; a stored entry that is no
 * longer LOCKED keeps its local state (an unlock the server has not seen yet).
 */
class AchievementFetcher(
    private val db: AchievementDao,
    private val remote: AchievementSource,
    private val profileId: String?,
    private val network: NetworkMonitor,
) {
    /**
     * key goes to fetchAchievements as is; it defaults to null.
     */
    suspend fun fetch(key: String? = null): AchievementSource.Result {
        // A missing profile fails before the network is checked, so it is reported even when
        // offline.
        val profileId = profileId ?: return AchievementSource.Result.Error(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        if (!network.isConnected()) {
            return AchievementSource.Result.Error(AchievementStatus.ERROR_NETWORK)
        }
        val result = remote.fetchAchievements(profileId, key)
        // The store is touched only when the result carries a list; a result with a null list
        // leaves stored entries as they were.
        result.achievements?.let { db.replaceAchievements(profileId, it, AchievementState.LOCKED.code) }
        // Returned whatever its status, so callers must check statusCode themselves.
        return result
    }
}
