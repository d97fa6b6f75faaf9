package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

/**
 * The achievements store behind the screens' repository; implemented by
 * [com.netflix.games.progression.achievements.db.AchievementDbManager].
 */
interface AchievementStore {
    /** The profile's stored entries. */
    suspend fun getEntries(profileGuid: String): List<AchievementEntry>

    /** Stores [entries] (all of one profile) as the server gave them, dropping stored ones it no longer has. */
    suspend fun notifyNewEntries(entries: List<AchievementEntry>)

    /** How many of the profile's achievements are unlocked. */
    fun getLatestDiffFlow(profileGuid: String): Flow<Int>

    /** The profile's entries that [types] holds, unlocked ones first (newest first), then locked ones in their order. */
    fun getEntriesFlow(profileGuid: String, types: AchievementFilter): Flow<List<AchievementEntry>>

    /** How many achievements the profile has. */
    fun getEntryCountFlow(profileGuid: String): Flow<Int>

    /** Writes the profile's entries to the log. */
    suspend fun logProfile(profileGuid: String?)
}
