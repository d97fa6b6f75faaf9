/*
 * Gives AchievementRepository its names for store, source and entry members. Each is a one-line
 * forward, so what it does is what the named store or source member does; observeEarnedCount, for
 * one, counts unlocked entries through getLatestDiffFlow.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.remote.AchievementSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementStore
import kotlinx.coroutines.flow.Flow

// The names AchievementRepository gives the store, the server side and their results, joined to
// the members they stand for.

internal fun AchievementStore.observeEarnedCount(profileGuid: String): Flow<Int> = getLatestDiffFlow(profileGuid)

/** How many achievements the profile has stored. */
internal fun AchievementStore.observePendingActionCount(profileGuid: String): Flow<Int> = getEntryCountFlow(profileGuid)

/**
 * One-shot read, unlike the observe helpers, which follow the store.
 */
internal suspend fun AchievementStore.getAchievements(profileGuid: String): List<AchievementEntry> = getEntries(profileGuid)

/**
 * Only logs the profile; it stores nothing itself.
 */
internal suspend fun AchievementStore.onAchievementsLoaded(profileGuid: String) = logProfile(profileGuid)

/**
 * Goes to notifyNewEntries, which replaces the profile's entries rather than adding to them, so
 * one call should hold a whole profile.
 */
internal suspend fun AchievementStore.saveAchievements(entries: List<AchievementEntry>) = notifyNewEntries(entries)

/**
 * filter passes straight to the store, so AchievementFilter.ALL returns every entry.
 */
internal fun AchievementStore.observeAchievements(profileGuid: String, filter: AchievementFilter): Flow<List<AchievementEntry>> =
    getEntriesFlow(profileGuid, filter)

/**
 * query goes in as fetchAchievements' tag.
 */
internal suspend fun AchievementSource.fetch(profileGuid: String, query: String?): AchievementSource.Result =
    fetchAchievements(profileGuid, query)

/**
 * Equals statusCode, which Success always sets to OK.
 */
internal val AchievementSource.Result.status: AchievementStatus get() = statusCode

/**
 * id is the row's name, and achievableData is its stored state.
 */
internal val AchievementEntry.id: String get() = name
internal val AchievementEntry.achievableData: AchievementState get() = state
