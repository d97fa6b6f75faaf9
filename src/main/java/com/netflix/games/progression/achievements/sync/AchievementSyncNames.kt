/*
 * Gives the sync code its own names for the fetcher, the unlocker, the DAO, the logger, the time
 * checks and the states. Each forwards to one member without adding logic, with two exceptions:
 * the logger call reorders its arguments, and the DAO helpers fix the state lists. Several names
 * reach one member: two typealiases each for the fetcher and the unlocker, and both upload and
 * syncOfflineUnlocks for syncPendingUnlocks.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementUtil
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.games.progression.achievements.remote.AchievementResults.AchievementResult
import com.netflix.games.progression.achievements.remote.AchievementSource
import com.netflix.games.progression.achievements.unlock.AchievementFetcher as ServerFetcher
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker
import kotlinx.coroutines.flow.Flow

// The names AchievementSync and AchievementSyncManager give the fetcher, the unlocker, the read
// receipts, the DAO, the entries and the states, joined to the members they stand for.

/** Brings the server's achievements of a profile into the store. */
internal typealias AchievementFetcher = ServerFetcher
/**
 * Same class as AchievementFetcher; both names refer to the imported unlock.AchievementFetcher.
 */
internal typealias AchievementRefresher = ServerFetcher

/** Sends the unlocks a profile made that the server has not taken yet. */
internal typealias AchievementUpload = AchievementUnlocker
/**
 * Same class as AchievementUpload.
 */
internal typealias AchievementSyncHelper = AchievementUnlocker

/** Sends the read receipts of the achievements the player has seen. */
internal typealias AchievementReconcile = AchievementSyncManager

/**
 * Passes key to fetch unchanged, null included.
 */
internal suspend fun ServerFetcher.refresh(key: String?) = fetch(key)

/**
 * upload and syncOfflineUnlocks run the same syncPendingUnlocks with the same arguments, so
 * offline unlocks take the one pending path.
 */
internal suspend fun AchievementUnlocker.Companion.upload(
    profileGuid: String,
    dao: AchievementDao,
    source: AchievementSource,
    logger: AchievementLogger,
) = syncPendingUnlocks(profileGuid, dao, source, logger)

internal suspend fun AchievementUnlocker.Companion.syncOfflineUnlocks(
    profileGuid: String,
    dao: AchievementDao,
    source: AchievementSource,
    logger: AchievementLogger,
) = syncPendingUnlocks(profileGuid, dao, source, logger)

/**
 * The caller owns the three lists, and sortResult receives them in the order ok, unknown,
 * internal.
 */
internal fun AchievementUnlocker.Companion.classifyResponse(
    result: AchievementResult,
    ok: MutableList<AchievementUnlocker.AchievementEntryWithTraceId>,
    unknown: MutableList<AchievementUnlocker.AchievementEntryWithTraceId>,
    internal: MutableList<AchievementUnlocker.AchievementEntryWithTraceId>,
) = sortResult(result, ok, unknown, internal)

/**
 * Forwards to syncAllProfiles with the arguments in the same order, tag last.
 */
internal suspend fun AchievementSyncManager.Companion.reconcile(
    profileGuid: String,
    dao: AchievementDao,
    source: AchievementSource,
    logger: AchievementLogger,
    tag: String,
) = syncAllProfiles(profileGuid, dao, source, logger, tag)

/** Whether requests can be sent now. */
internal fun NetworkMonitor.isSyncEnabled(): Boolean = isConnected()

/**
 * Returns now()'s Long unchanged, so its unit is the one now() uses.
 */
internal fun AchievementUtil.Companion.currentTime(): Long = now()

/** Whether a read receipt has been pending for three days or more. */
internal fun AchievementUtil.Companion.isValidTime(timestamp: Long?): Boolean = isExpired(timestamp)

/** Whether a read receipt has been tried ten times or more. */
internal fun AchievementUtil.Companion.isValidProgress(tries: Int): Boolean = meetsThreshold(tries)

/** Marks [entries] as read on the server (the player has seen them). */
internal suspend fun AchievementSource.syncAchievements(profileGuid: String, entries: List<AchievementEntry>, tag: String?): List<AchievementResult> =
    loadAchievements(profileGuid, entries, tag)

/**
 * Arguments change position: achievementId becomes messageId, tries becomes lastNotificationId,
 * traceId becomes notificationId and tag becomes assetId.
 */
internal fun AchievementLogger.logUnlock(
    status: AchievementStatus,
    achievementId: String,
    tries: Int,
    metadata: AchievementMetadata?,
    tag: String?,
    traceId: String?,
) = logReadReceipt(status, achievementId, tries, metadata, traceId, tag)

/**
 * details is the trace id the unlock carried, and null when it carried none.
 */
internal val AchievementUnlocker.AchievementEntryWithTraceId.details: String? get() = traceId

/** Unlocked achievements the player has not been shown yet. */
internal fun AchievementState.Companion.canUnlock(state: AchievementState): Boolean = isUserNotify(state)

/** Unlocked on the server already (only the read receipt is left to send). */
internal fun AchievementState.Companion.isUnlockedOnServer(state: AchievementState): Boolean = isNotifying(state)

/**
 * needsServerUnlock answers with isAwaitServerUnlock.
 */
internal fun AchievementState.Companion.needsServerUnlock(state: AchievementState): Boolean = isAwaitServerUnlock(state)

/**
 * The id is the row's name, as in the db names.
 */
internal val AchievementEntry.achievementId: String get() = name

/** When the player was shown the achievement. */
internal val AchievementEntry.updatedAt: Long? get() = notificationTimestamp

/** How many read receipts of the achievement failed. */
internal val AchievementEntry.progress: Int get() = notifyRetryCount

/**
 * Same states and order as AchievementDao.getAllEntriesFlow: all unlocked and locked rows, with
 * the unlocked group first.
 */
internal fun AchievementDao.observeAchievements(profileGuid: String): Flow<List<AchievementEntry>> =
    observeSortedAchievements(
        profileGuid,
        AchievementState.unlockedStates() + AchievementState.lockedStates(),
        AchievementState.unlockedStates(),
        AchievementState.lockedStates(),
    )

/**
 * One-shot read of every stored row of the profile.
 */
internal suspend fun AchievementDao.getAchievements(profileGuid: String): List<AchievementEntry> = getAchievementsForProfile(profileGuid)

/**
 * ids are achievement names.
 */
internal suspend fun AchievementDao.getAchievementsByIds(profileGuid: String, ids: List<String>): List<AchievementEntry> =
    getAchievementsByNames(profileGuid, ids)

/**
 * Differs from the member updateAchievements(profileGuid, list, replacedState): this extension
 * inserts the entries as given, with no lookup and no state merge.
 */
internal suspend fun AchievementDao.updateAchievements(entries: List<AchievementEntry>) = insertAchievements(*entries.toTypedArray())

/** Seen achievements whose read receipt the server has not taken yet, in the order they were seen. */
internal suspend fun AchievementDao.getPendingAchievements(profileGuid: String): List<AchievementEntry> =
    getAchievementsOrderedByNotification(profileGuid, AchievementState.awaitServerNotifyStates())
