/*
 * Each declaration is a typealias or a one-line extension that forwards to a single member, adding
 * no checks or caching. Several names reach the same member, such as four one-shot reads of a
 * profile's entries. Only the sync, replace and flow helpers add meaning, by fixing the state
 * arguments they pass to the DAO.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.RoomDatabase
import com.netflix.nfgsdk.internal.cloud.database.DatabaseKeyProviderImpl
import kotlinx.coroutines.flow.Flow

// The names AchievementDbManager gives the DAO, its entries and its key store, joined to the
// members they stand for.

/** Whether the database's key is stored. */
internal fun DatabaseKeyProviderImpl.exists(): Boolean = hasKey()

/** [builder] opening its database with the stored key. */
internal fun <T : RoomDatabase> DatabaseKeyProviderImpl.openHelperFactory(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> =
    builder.openHelperFactory()

/**
 * Same type under a second name; its members and companion are those of AchievementState.
 */
internal typealias AchievementEntryStates = AchievementState

/**
 * Returns the state codes as Int, the form the DAO's state arguments take.
 */
internal fun AchievementState.Companion.locked(): List<Int> = lockedStates()

internal fun AchievementState.Companion.unlocked(): List<Int> = unlockedStates()

internal val AchievementEntry.achievementId: String get() = name
/**
 * description and imageUrl read the locked variants of the row's text and icon, whatever the row's
 * state.
 */
internal val AchievementEntry.description: String? get() = lockedDescription
internal val AchievementEntry.imageUrl: String? get() = lockedIconUrl
internal val AchievementEntry.unlockTry: Int get() = unlockRetryCount
internal val AchievementEntry.notifyTry: Int get() = notifyRetryCount
internal val AchievementEntry.status: AchievementState get() = state

/**
 * insertAll and saveAll reach the same insert, since saveAchievements only forwards to
 * insertAchievements.
 */
internal suspend fun AchievementDao.insertAll(vararg entries: AchievementEntry) = insertAchievements(*entries)

internal suspend fun AchievementDao.saveAll(vararg entries: AchievementEntry) = saveAchievements(*entries)

/** Stores the server's [entries]; a stored unlock the server has not seen yet keeps its state. */
internal suspend fun AchievementDao.sync(profileGuid: String, entries: List<AchievementEntry>) =
    updateAchievements(profileGuid, entries, AchievementState.LOCKED.code)

/** As [sync], and drops the profile's stored entries the server no longer has. */
internal suspend fun AchievementDao.replaceAll(profileGuid: String, entries: List<AchievementEntry>) =
    replaceAchievements(profileGuid, entries, AchievementState.LOCKED.code)

/**
 * getEntries, getSnapshot, loadEntries and getEntriesForProfile all run the same one-shot read,
 * and none of them returns a live view.
 */
internal suspend fun AchievementDao.getEntries(profileGuid: String) = getAchievementsForProfile(profileGuid)

internal suspend fun AchievementDao.getSnapshot(profileGuid: String) = getAchievementsForProfile(profileGuid)

internal suspend fun AchievementDao.loadEntries(profileGuid: String) = getAchievementsForProfile(profileGuid)

internal suspend fun AchievementDao.getEntriesForProfile(profileGuid: String) = getAchievementsForProfile(profileGuid)

/**
 * keys are achievement names.
 */
internal suspend fun AchievementDao.getEntriesByKeys(profileGuid: String, keys: List<String>) = getAchievementsByNames(profileGuid, keys)

/**
 * Returns profile GUIDs, not achievement ids.
 */
internal suspend fun AchievementDao.getAllIds(): List<String> = getProfileGuids()

/** Removes the profile's entry [achievementId]; the number of rows removed. */
internal suspend fun AchievementDao.update(profileGuid: String, achievementId: String): Int = deleteAchievement(profileGuid, achievementId)

/**
 * True as soon as any achievement row exists, for any profile.
 */
internal suspend fun AchievementDao.isReady(): Boolean = hasAchievements()

/**
 * Counts the profile's rows in unlocked states; three unlocked rows out of ten emits 3.
 */
internal fun AchievementDao.getLatestDiffFlow(profileGuid: String): Flow<Int> =
    observeCountByStates(profileGuid, AchievementState.unlockedStates())

/**
 * Counts all of the profile's rows, whatever their state.
 */
internal fun AchievementDao.getEntryCountFlow(profileGuid: String): Flow<Int> = observeAchievementCount(profileGuid)

/**
 * states picks the rows; the unlocked states form the first sort group and the locked states the
 * second.
 */
internal fun AchievementDao.getEntriesFlow(profileGuid: String, states: List<Int>): Flow<List<AchievementEntry>> =
    observeSortedAchievements(profileGuid, states, AchievementState.unlockedStates(), AchievementState.lockedStates())

/**
 * Asks for all unlocked and locked states, in the same two-group order.
 */
internal fun AchievementDao.getAllEntriesFlow(profileGuid: String): Flow<List<AchievementEntry>> =
    getEntriesFlow(profileGuid, AchievementState.unlockedStates() + AchievementState.lockedStates())
