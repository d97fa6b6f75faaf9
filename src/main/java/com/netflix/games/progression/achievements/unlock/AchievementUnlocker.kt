/*
 * Unlocks an achievement for a profile, first through the remote source and otherwise through a
 * local offline unlock. The unlock call reads the stored entry (fetching the achievement list
 * first when it is missing), marks it as awaiting a server unlock, sends it to the remote source
 * and applies the first result to the database. When the device is offline, or the call ends in a
 * network or internal error, unlockOffline moves locked entries to an offline-unlocked state if
 * the database allows it. The companion's syncPendingUnlocks replays pending entries for the given
 * profile and then for every other stored profile. For each profile it resets timed-out entries to
 * LOCKED first, then sends the rest in batches of ten and sorts the results into ok, unknown and
 * internal groups, which are written back and logged.
 */
package com.netflix.games.progression.achievements.unlock

import com.netflix.games.internal.Clock
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus as AchievementStatusCode
import com.netflix.games.progression.achievements.UnlockResult
import com.netflix.games.progression.achievements.AchievementUtil as UnlockTimeout
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState as UnlockStatus
import com.netflix.games.progression.achievements.logging.AchievementLogger as AchievementEventLogger
import com.netflix.games.progression.achievements.remote.AchievementSource as AchievementApi
import com.netflix.games.progression.achievements.remote.AchievementResults.AchievementResult
import com.netflix.mediaclient.Log

/**
 * Holds one profile and its collaborators; profileId may be null, which makes every unlock fail
 * before any database or network access.
 */
class AchievementUnlocker(
    private val profileId: String?,
    private val db: AchievementDao,
    private val remote: AchievementApi,
    private val network: NetworkMonitor,
) {
    /**
     * Returns a Success or Failure and never throws for a missing entry. A failed fetch of the
     * achievement list returns its own code directly without trying the offline path, while a
     * network or internal error from the unlock request falls through to unlockOffline.
     */
    suspend fun unlock(
        achievementId: String,
        achievementKey: String,
    ): UnlockResult {
        // This guard must come first, because unlockOffline and checkFirstResult dereference
        // profileId with !! and are reached only after it.
        if (profileId == null) {
            return UnlockResult.Failure(
                AchievementStatusCode.ERROR_USER_PROFILE_NOT_SELECTED,
                createAchievement(achievementId),
                null
            )
        }

        // When disconnected, the whole server branch is skipped and the offline unlock decides the
        // result.
        if (network.isConnected()) {
            var entry = db.getAchievementsByNames(
                profileId,
                listOf(achievementId)
            ).firstOrNull()

            if (entry == null) {
                // the achievement is not stored locally yet, fetch it first and look it up again
                val fetchCode = fetchAchievements(
                    profileId,
                    achievementKey
                )
                entry = db.getAchievementsByNames(
                    profileId,
                    listOf(achievementId)
                ).firstOrNull()

                // Example: the fetch returns OK but the second lookup still finds nothing, so the
                // failure reports ERROR_UNKNOWN_ACHIEVEMENT; if the fetch returned ERROR_NETWORK,
                // that code is reported instead.
                if (fetchCode != AchievementStatusCode.OK || entry == null) {
                    return UnlockResult.Failure(
                        if (fetchCode == AchievementStatusCode.OK) AchievementStatusCode.ERROR_UNKNOWN_ACHIEVEMENT else fetchCode,
                        createAchievement(achievementId),
                        null
                    )
                }
            }

            // Entries already in a notifying state succeed at once without contacting the server;
            // the unlocked flag comes from isLockedOrHidden on the stored state.
            if (UnlockStatus.isNotifying(entry.state)) {
                return UnlockResult.Success(
                    Achievement(entry.name, !UnlockStatus.isLockedOrHidden(entry.state)),
                    null
                )
            }

            // Entries not yet awaiting a server unlock are switched to that state with unlockTimestamp
            // cleared. Ones already awaiting it are written back unchanged.
            if (!UnlockStatus.isAwaitServerUnlock(entry.state)) {
                entry = entry.copy(
                    unlockTimestamp = null,
                    state = UnlockStatus.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK
                )
            }
            // The entry is saved before the remote call, so the awaiting state is stored whatever
            // the request's outcome.
            db.insertAchievements(entry)

            // Only one entry is sent, so only the first result is examined.
            val results = remote.updateAchievements(
                profileId,
                listOf(entry),
                achievementKey
            )
            val result = checkFirstResult(
                results,
                entry
            )

            // network and internal errors fall back to the offline unlock
            if (result.statusCode != AchievementStatusCode.ERROR_NETWORK &&
                result.statusCode != AchievementStatusCode.ERROR_INTERNAL
            ) {
                // Every other code, OK and server-side rejections included, is returned as it
                // stands.
                return result
            }
        }

        return unlockOffline(achievementId)
    }

    /**
     * A new AchievementFetcher is built for each call and only its status code is returned; the
     * fetched rows reach unlock through the database, which is why unlock queries it again.
     */
    private suspend fun fetchAchievements(
        profileId: String,
        achievementKey: String,
    ): AchievementStatusCode =
        AchievementFetcher(
            db,
            remote,
            profileId,
            network
        ).fetch(achievementKey).statusCode

    /**
     * Turns the server's answer for a single entry into an UnlockResult and updates the stored row
     * to match.
     */
    private suspend fun checkFirstResult(
        results: List<AchievementResult>,
        entry: AchievementEntry,
    ): UnlockResult {
        // An empty result list counts as ERROR_INTERNAL, which makes unlock fall back to
        // unlockOffline.
        val firstValue = results.firstOrNull() ?: return UnlockResult.Failure(
            AchievementStatusCode.ERROR_INTERNAL,
            createAchievement(entry.name)
        )

        if (firstValue.statusCode == AchievementStatusCode.OK) {
            val unlockedEntry = firstValue.entry
            // An OK result without an entry writes nothing and reaches the final return, which
            // reports a Failure carrying OK.
            if (unlockedEntry != null) {
                db.insertAchievements(unlockedEntry)
                // The row the server returned replaces the local one before the profile is marked
                // as synced.
                db.markSynced(profileId)
                return UnlockResult.Success(
                    Achievement(unlockedEntry.name, !UnlockStatus.isLockedOrHidden(unlockedEntry.state)),
                    firstValue.traceId
                )
            }
        } else if (firstValue.statusCode != AchievementStatusCode.ERROR_UNKNOWN_ACHIEVEMENT &&
            firstValue.statusCode != AchievementStatusCode.ERROR_ARCHIVED_ACHIEVEMENT
        ) {
            // Other errors put the entry back to LOCKED and stamp unlockTimestamp with the current
            // time.
            db.insertAchievements(
                entry.copy(
                    unlockTimestamp = UnlockTimeout.now(),
                    state = UnlockStatus.LOCKED
                )
            )
        } else {
            // the server does not know the achievement (anymore), drop the local copy
            firstValue.entry?.name?.let {
                // The name comes from the server's entry, not the local one, so nothing is deleted
                // when the result carries no entry.
                db.deleteAchievement(
                    profileId!!,
                    it
                )
            }
        }

        // Example: a server ERROR_NETWORK stores the entry as LOCKED here; unlock then calls
        // unlockOffline, which reads that LOCKED row.
        return UnlockResult.Failure(
            firstValue.statusCode,
            createAchievement(entry.name),
            firstValue.traceId
        )
    }

    /**
     * Used when the device is offline or the server call ended in a network or internal error.
     */
    private suspend fun unlockOffline(achievementId: String): UnlockResult {

        Log.d(
            "nf_achievement_unlock",
            "unlockOffline $achievementId"
        )

        // When offline unlock is disabled, or no entry is stored, the result is an ERROR_NETWORK
        // failure.
        if (db.isOfflineUnlockEnabled()) {
            val entries = db.getAchievementsByNames(
                profileId!!,
                listOf(achievementId)
            )

            if (entries.isNotEmpty()) {
                // Only entries that isLockedState accepts are changed; each gets the current time
                // as unlockTimestamp.
                val items = entries
                    .filter { UnlockStatus.isLockedState(it.state) }
                    .map {
                        it.copy(
                            unlockTimestamp = UnlockTimeout.now(),
                            state = UnlockStatus.OFFLINE_UNLOCKED_NOTIFY_USER
                        )
                    }

                // Nothing was locked, for example the entry is already unlocked or pending, so the
                // first stored entry is reported as it is and nothing is written.
                if (items.isEmpty()) {
                    val entry = entries.first()
                    return UnlockResult.Success(
                        Achievement(entry.name, !UnlockStatus.isLockedOrHidden(entry.state)),
                        null
                    )
                }

                // All changed entries are written in one call through the vararg spread.
                db.insertAchievements(*items.toTypedArray())

                val entry = items.first()
                return UnlockResult.Success(
                    Achievement(entry.name, !UnlockStatus.isLockedOrHidden(entry.state)),
                    null
                )
            }
        }

        // Reached when offline unlock is disabled or the achievement has no stored entry.
        return UnlockResult.Failure(
            AchievementStatusCode.ERROR_NETWORK,
            createAchievement(achievementId)
        )
    }

    /**
     * Keeps each server entry together with its trace id so logResults can attach the id to each
     * log event.
     */
    data class AchievementEntryWithTraceId(
        val entry: AchievementEntry,
        val traceId: String?,
    )

    companion object {
        /**
         * Used for every Failure result, which carries only the requested id because no stored
         * entry backs it.
         */
        fun createAchievement(achievementId: String): Achievement = Achievement(
            achievementId,
            true
        )

        /**
         * The current profile is handled first; the filter keeps it from being processed a second
         * time in the loop over getProfileGuids.
         */
        suspend fun syncPendingUnlocks(
            profileId: String,
            db: AchievementDao,
            remote: AchievementApi,
            logger: AchievementEventLogger,
        ) {
            // Resetting runs before sending, so the send step reads the pending list after the
            // resets have been written.
            resetTimedOutEntries(
                profileId,
                db,
                logger
            )
            sendAwaitUnlockEvents(
                profileId,
                db,
                remote,
                logger
            )

            // also flush the pending unlocks of all other profiles
            db.getProfileGuids()
                .filter { it != profileId }
                .forEach { otherProfileId ->
                    resetTimedOutEntries(
                        otherProfileId,
                        db,
                        logger
                    )
                    sendAwaitUnlockEvents(
                        otherProfileId,
                        db,
                        remote,
                        logger
                    )
                }
        }

        private suspend fun resetTimedOutEntries(
            profileId: String,
            db: AchievementDao,
            logger: AchievementEventLogger,
        ) {
            // The pending list is read here and again in sendAwaitUnlockEvents, because the resets
            // change it in between.
            val entries = db.getPendingEntries(profileId)

            if (entries.isEmpty()) {
                return
            }

            // An entry is reset only when both isExpired and meetsThreshold hold; if either fails,
            // it stays as stored for the send step.
            val timedOut = entries.filter {
                UnlockTimeout.isExpired(it.unlockTimestamp) && UnlockTimeout.meetsThreshold(it.unlockRetryCount)
            }

            // Each reset is logged as ERROR_TIMED_OUT with its attempt count before it is set back
            // to LOCKED with unlockTimestamp cleared.
            val resetEntries = timedOut.map { entry ->
                logger.logDelayedDelivery(
                    entry.unlockRetryCount,
                    "ERROR_TIMED_OUT",
                    listOf(entry.name),
                    db.getAchievementMetadata(
                        profileId,
                        listOf(entry.name)
                    ),
                    null
                )
                entry.copy(
                    unlockTimestamp = null,
                    state = UnlockStatus.LOCKED
                )
            }

            // If no entry timed out, this insert receives no arguments.
            db.insertAchievements(*resetEntries.toTypedArray())
        }

        private suspend fun sendAwaitUnlockEvents(
            profileId: String,
            db: AchievementDao,
            remote: AchievementApi,
            logger: AchievementEventLogger,
        ) {
            // This is a fresh read, so it reflects the resets resendTimedOut wrote just before.
            val entries = db.getPendingEntries(profileId)

            if (entries.isNotEmpty()) {
                Log.d(
                    "nf_achievement_unlock",
                    "sendAwaitUnlockEventsOfProfile $profileId"
                )

                sendEventsGroups(
                    profileId,
                    entries,
                    db,
                    remote,
                    logger
                )
            }
        }

        private suspend fun sendEventsGroups(
            profileId: String,
            entries: List<AchievementEntry>,
            db: AchievementDao,
            remote: AchievementApi,
            logger: AchievementEventLogger,
        ) {
            // Example: 23 pending entries give requests of 10, 10 and 3, and each batch's results
            // are applied before the next request; no achievement key is passed.
            entries.chunked(10)
                .forEach {
                    val currentTimestamp = Clock.now()

                    val result = remote.updateAchievements(
                        profileId,
                        it,
                        null
                    )
                    // The elapsed milliseconds are only logged and do not affect handling.
                    val spentTime = Clock.now() - currentTimestamp

                    Log.d(
                        "nf_achievement_unlock",
                        "$profileId unlock (${it.size}) took $spentTime ms"
                    )

                    handleResults(
                        result,
                        logger,
                        db,
                        profileId
                    )
                }
        }

        /**
         * Groups a batch's results by status, writes them to the database and then logs them.
         */
        private suspend fun handleResults(
            results: List<AchievementResult>,
            logger: AchievementEventLogger,
            db: AchievementDao,
            profileId: String,
        ) {
            val ok = mutableListOf<AchievementEntryWithTraceId>()
            val unknown = mutableListOf<AchievementEntryWithTraceId>()
            val internal = mutableListOf<AchievementEntryWithTraceId>()

            // An empty response leaves every entry of the batch untouched in the database.
            if (results.isEmpty()) {
                return
            }

            results.forEach {
                sortResult(
                    it,
                    ok,
                    unknown,
                    internal
                )
            }

            // Database changes are applied before logging, so a failure while logging does not
            // undo them.
            applyResults(
                ok,
                unknown,
                internal,
                profileId,
                db
            )
            logResults(
                ok,
                unknown,
                logger,
                profileId,
                db
            )
        }

        private suspend fun applyResults(
            ok: List<AchievementEntryWithTraceId>,
            unknown: List<AchievementEntryWithTraceId>,
            internal: List<AchievementEntryWithTraceId>,
            profileId: String,
            db: AchievementDao,
        ) {
            // OK entries are overwritten with the rows the server returned.
            if (ok.isNotEmpty()) {
                db.insertAchievements(*ok.map { it.entry }.toTypedArray())
            }

            // Unknown and archived achievements are removed locally.
            if (unknown.isNotEmpty()) {
                db.deleteAll(unknown.map { it.entry })
            }

            // Entries with ERROR_INTERNAL go to saveFailed; results with any other code were not
            // sorted into a list, so their rows stay as they are.
            if (internal.isNotEmpty()) {
                db.saveFailed(
                    profileId,
                    internal.map { it.entry }
                )
            }
        }

        private suspend fun logResults(
            ok: List<AchievementEntryWithTraceId>,
            unknown: List<AchievementEntryWithTraceId>,
            logger: AchievementEventLogger,
            profileId: String,
            db: AchievementDao,
        ) {
            // Only the ok and unknown groups are logged; internal failures produce no log event.
            ok.forEach { item ->
                val id = item.entry.name
                logger.logDelayedDelivery(
                    item.entry.unlockRetryCount,
                    "OK",
                    listOf(id),
                    db.getAchievementMetadata(
                        profileId,
                        listOf(id)
                    ),
                    item.traceId
                )
            }

            unknown.forEach { item ->
                val id = item.entry.name
                logger.logDelayedDelivery(
                    item.entry.unlockRetryCount,
                    "ERROR_UNKNOWN_ACHIEVEMENT",
                    listOf(id),
                    db.getAchievementMetadata(
                        profileId,
                        listOf(id)
                    ),
                    item.traceId
                )
            }
        }

        /**
         * Results without an entry are dropped whatever their code, as are codes outside the
         * listed cases.
         */
        fun sortResult(
            result: AchievementResult,
            ok: MutableList<AchievementEntryWithTraceId>,
            unknown: MutableList<AchievementEntryWithTraceId>,
            internal: MutableList<AchievementEntryWithTraceId>,
        ) {
            when (result.statusCode) {
                AchievementStatusCode.OK -> result.entry?.let {
                    ok.add(
                        AchievementEntryWithTraceId(
                            it,
                            result.traceId
                        )
                    )
                }
                AchievementStatusCode.ERROR_UNKNOWN_ACHIEVEMENT,
                AchievementStatusCode.ERROR_ARCHIVED_ACHIEVEMENT,
                -> result.entry?.let {
                    unknown.add(
                        AchievementEntryWithTraceId(
                            it,
                            result.traceId
                        )
                    )
                }
                AchievementStatusCode.ERROR_INTERNAL -> result.entry?.let {
                    internal
                        .add(
                            AchievementEntryWithTraceId(
                                it,
                                result.traceId
                            )
                        )
                }
                else -> Unit
            }
        }
    }
}
