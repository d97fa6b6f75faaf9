/*
 * Declares Room queries on achievement rows, addressed by profile GUID and name, and builds the
 * store's merge rules on top of them in default methods. Syncing runs updateAchievements or
 * replaceAchievements, which read the stored rows first so that a state other than replacedState
 * survives a server refresh. Retries are counted per row together with its current state. Reads
 * come either as one-shot lists or as Flows that Room re-emits when the table changes.
 */
package com.netflix.games.progression.achievements.db

import com.netflix.cl.model.game.AchievementMetadata
import kotlinx.coroutines.flow.Flow

/**
 * Access to achievement_table; implemented by [AchievementDao_Impl], which runs the default
 * methods below inside one transaction each. State arguments are [AchievementState.code] values.
 */
interface AchievementDao {
    suspend fun insertAchievements(vararg entries: AchievementEntry)

    /**
     * Stores [newAchievements] for [profileGuid]. A stored row keeps its own state unless that state
     * is [replacedState]; a row not stored yet takes the given state.
     */
    suspend fun updateAchievements(profileGuid: String, newAchievements: List<AchievementEntry>, replacedState: Int) {
        // associateBy keeps the last row for each name, so duplicate names collapse to one stored
        // state.
        val stored = getAchievementsByNames(profileGuid, newAchievements.map { it.name }).associateBy { it.name }
        val merged = newAchievements.map { entry ->
            val old = stored[entry.name]
            // Only the state is carried over; every other field, retry counts included, comes from
            // the new entry. With replacedState LOCKED, a stored LOCKED row takes the new entry as
            // given, while a row stored in an awaiting-server-unlock state keeps that state even
            // though the server says LOCKED.
            if (old == null || old.state.code == replacedState) entry else entry.copy(state = old.state)
        }
        // An empty list still runs the lookup and then an insert with no entries.
        insertAchievements(*merged.toTypedArray())
    }

    suspend fun saveAchievements(vararg entries: AchievementEntry) {
        insertAchievements(*entries)
    }

    /** As [updateAchievements], and drops the profile's stored rows that [newAchievements] no longer holds. */
    suspend fun replaceAchievements(profileGuid: String, newAchievements: List<AchievementEntry>, replacedState: Int) {
        val names = newAchievements.map { it.name }.toSet()
        // Deletes run first, one per stale name. An empty newAchievements deletes every row of the
        // profile, and the merge that follows then inserts nothing.
        getAchievementsForProfile(profileGuid).filter { it.name !in names }.forEach { deleteAchievement(profileGuid, it.name) }
        updateAchievements(profileGuid, newAchievements, replacedState)
    }

    /**
     * Returns the number of rows removed, which is 0 when the name is not stored.
     */
    suspend fun deleteAchievement(profileGuid: String, name: String): Int

    suspend fun getAchievementsByNames(profileGuid: String, names: List<String>): List<AchievementEntry>

    suspend fun getAchievementsForProfile(profileGuid: String): List<AchievementEntry>

    /**
     * Null when the profile has no row of that name.
     */
    suspend fun getAchievement(profileGuid: String, name: String): AchievementEntry?

    suspend fun getProfileGuids(): List<String>

    suspend fun hasAchievements(): Boolean

    suspend fun incrementUnlockRetryCount(profileGuid: String, name: String, state: Int)

    suspend fun incrementNotifyRetryCount(profileGuid: String, name: String, state: Int)

    /**
     * primaryStates and secondaryStates set the two sort groups; the helpers in the shown code
     * pass the unlocked states first and the locked states second.
     */
    fun observeSortedAchievements(
        profileGuid: String,
        states: List<Int>,
        primaryStates: List<Int>,
        secondaryStates: List<Int>,
    ): Flow<List<AchievementEntry>>

    suspend fun getAchievementsByStates(profileGuid: String, states: List<Int>): List<AchievementEntry>

    suspend fun getAchievementsOrderedByNotification(profileGuid: String, states: List<Int>): List<AchievementEntry>

    suspend fun getAchievementsSortedByUnlock(profileGuid: String, states: List<Int>): List<AchievementEntry>

    fun observeAchievementsByStates(profileGuid: String, states: List<Int>): Flow<List<AchievementEntry>>

    fun observeAchievementCount(profileGuid: String): Flow<Int>

    fun observeCountByStates(profileGuid: String, states: List<Int>): Flow<Int>

    /** Unlocks the server has not confirmed yet: unlocked here, online or offline. */
    suspend fun getPendingEntries(profileGuid: String): List<AchievementEntry> =
        getAchievementsByStates(profileGuid, AchievementState.awaitServerUnlockStates() + AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER.code)

    suspend fun deleteAll(entries: List<AchievementEntry>) {
        // Each delete uses the entry's own profile GUID, so the list may mix profiles.
        entries.forEach { deleteAchievement(it.profileGuid, it.name) }
    }

    /** Counts one more failed server unlock for each of [entries]. */
    suspend fun saveFailed(profileGuid: String, entries: List<AchievementEntry>) {
        // Every entry is counted under the given profileGuid, not its own, and under the state it
        // holds now.
        entries.forEach { incrementUnlockRetryCount(profileGuid, it.name, it.state.code) }
    }

    /** achievement_table keeps no per-profile sync mark; the entries' states say what is synced. */
    suspend fun markSynced(profileGuid: String?) {}

    /** An unlock made without a connection is kept and sent when the server can be reached. */
    suspend fun isOfflineUnlockEnabled(): Boolean = true

    /** Titles, descriptions and icons of the stored [names], for the CL events; null without a profile or names. */
    suspend fun getAchievementMetadata(profileGuid: String?, names: List<String>?): AchievementMetadata? {
        // A null or empty names list returns null rather than empty arrays.
        if (profileGuid == null || names.isNullOrEmpty()) {
            return null
        }
        val entries = getAchievementsByNames(profileGuid, names)
        // Names with no stored row are skipped, and each array drops its own nulls, so the three
        // arrays can differ in length and their positions need not line up.
        return AchievementMetadata(
            entries.mapNotNull { it.title }.toTypedArray(),
            entries.mapNotNull { it.lockedDescription }.toTypedArray(),
            entries.mapNotNull { it.lockedIconUrl }.toTypedArray()
        )
    }
}
