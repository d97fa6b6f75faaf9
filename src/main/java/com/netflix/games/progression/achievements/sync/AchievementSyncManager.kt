/*
 * Keeps each profile's locally stored achievements in step with the server. achievementsFlow and
 * loadAchievements read the current profile's entries from AchievementDao; loadAchievements first
 * runs AchievementRefresher. unlockAchievements moves unlockable entries into await-notify states
 * and writes them locally. When sync is enabled it then hands off to the companion's
 * syncAllProfiles. That routine handles the current profile first and then every other stored
 * profile: it marks pending entries as notified, sends the pending entries to the server in
 * chunks, and applies and logs the server's answers through the DAO.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.network.NetworkMonitor as GamesConfig
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementUtil as AchievementValidator
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.games.progression.achievements.remote.AchievementSource as AchievementClient
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker.AchievementEntryWithTraceId
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Keeps the locally stored achievements of the current profile in step with the server.
 */
class AchievementSyncManager (
    private val userAgent: UserAgent?,
    private val achievementDao: AchievementDao,
    private val achievementClient: AchievementClient,
    private val achievementLogger: AchievementLogger,
    private val settings: GamesConfig
) {
    /**
     * The getter runs on every access, so a profile change gives a new flow. With no user agent or
     * no current profile, it emits one empty list.
     */
    val achievementsFlow: Flow<List<AchievementEntry>>
        get() {
            val profileGuid = userAgent?.currentProfileGuid

            return if(profileGuid != null)
                achievementDao.observeAchievements(profileGuid)
            else 
                flowOf(listOf())
        }

    suspend fun loadAchievements(): List<AchievementEntry> {
        // With no current profile, it returns at once and never calls AchievementRefresher or the
        // server.
        val profileGuid = userAgent?.currentProfileGuid ?: return emptyList()

        // The refresh is awaited before the read, so the returned list includes whatever the
        // refresher stored.
        AchievementRefresher(achievementDao, achievementClient, userAgent?.currentProfileGuid, settings).refresh(null)
        return achievementDao.getAchievements(profileGuid)
    }
    
    /**
     * Marks the given achievements as unlocked locally and, if syncing is enabled, reports them to the server.
     */
    suspend fun unlockAchievements(
        previouslyCompleted: List<String>, profileKey: String,
    ) {
        // The chain yields null when there is no profile or the DAO returns null. Ids whose
        // entries fail canUnlock are dropped rather than reported.
        val unlockedAchievements = userAgent?.currentProfileGuid?.let { profileGuid ->
            achievementDao.getAchievementsByIds(profileGuid, previouslyCompleted)
                ?.filter { AchievementState.canUnlock(it.state) }
                ?.map {
                    // For example, an entry already unlocked on the server only waits to notify
                    // it. Any other entry also needs the server to record the unlock.
                    val nextState: AchievementState = if(AchievementState.isUnlockedOnServer(it.state)) {
                        AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
                    } else {
                        AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY
                    }

                    // The time the player was shown it is stamped on the device; the read receipt
                    // is given up three days after it.
                    it.copy(notificationTimestamp = AchievementValidator.currentTime(), state = nextState)
                }
        }

        // The local write comes before the sync check, so unlocks are kept even when sync is
        // disabled.
        if (unlockedAchievements != null) {
            achievementDao.updateAchievements(unlockedAchievements)
        }

        if (!settings.isSyncEnabled()) {
            return
        }
        // The profile is read again; if it is gone by now, the method stops after the local write.
        val guid = userAgent?.currentProfileGuid ?: return
        // Offline unlocks are pushed only when at least one newly unlocked entry needs a server
        // unlock. syncAllProfiles runs in either case.
        if ((unlockedAchievements ?: emptyList()).any {
                AchievementState.needsServerUnlock(it.state)
            }) {
            AchievementSyncHelper.syncOfflineUnlocks(guid, achievementDao, achievementClient, achievementLogger)
        }
        syncAllProfiles(guid, achievementDao, achievementClient, achievementLogger, profileKey)
    }

    companion object {
        /**
         * Syncs the given profile first and then every other stored profile.
         */
        suspend fun syncAllProfiles(
            profileGuid: String,
            achievementDao: AchievementDao,
            achievementClient: AchievementClient,
            achievementLogger: AchievementLogger,
            profileKey: String
        ) {
            // The current profile goes first. For each profile, marking as notified always
            // precedes sending the pending entries.
            markNotified(profileGuid, achievementDao)
            syncPendingAchievements(profileGuid, achievementDao, achievementClient, achievementLogger, profileKey)

            // The current profile is filtered out so it is not synced twice. The other profiles
            // are handled one after another, not in parallel.
            achievementDao.getProfileGuids()
                .filter { it != profileGuid }
                .map { otherProfileGuid ->
                    markNotified(otherProfileGuid, achievementDao)
                    syncPendingAchievements(otherProfileGuid, achievementDao, achievementClient, achievementLogger, profileKey)
                }
        }

        private suspend fun syncPendingAchievements(
            profileGuid: String,
            achievementDao: AchievementDao,
            achievementClient: AchievementClient,
            achievementLogger: AchievementLogger,
            profileKey: String
        ) {
            // When nothing is pending, no request is sent.
            val pending = achievementDao.getPendingAchievements(profileGuid)
            if (pending.isEmpty()) {
                return
            }
            syncInChunks(profileGuid, pending, achievementDao, achievementClient, achievementLogger, profileKey)
        }

        // Sends the entries to the server ten at a time and applies the server's answer locally.
        private suspend fun syncInChunks(
            profileGuid: String,
            entries: List<AchievementEntry>,
            achievementDao: AchievementDao,
            achievementClient: AchievementClient,
            achievementLogger: AchievementLogger,
            profileKey: String
        ) {
            // For example, 23 pending entries give three requests of 10, 10 and 3. If a later
            // chunk throws, the changes from earlier chunks stay applied.
            for (chunk in entries.chunked(10)) {
                val responses = achievementClient.syncAchievements(profileGuid, chunk, profileKey)
                val toUpdate = ArrayList<AchievementEntryWithTraceId>()
                val toInsert = ArrayList<AchievementEntryWithTraceId>()
                val toDelete = ArrayList<AchievementEntryWithTraceId>()

                // An empty response leaves all three lists empty, so this chunk writes and logs
                // nothing.
                if (responses.isNotEmpty()) {
                    // classifyResponse fills the three lists as a side effect, and the mapped
                    // result is discarded.
                    responses.map { AchievementSyncHelper.classifyResponse(it, toUpdate, toInsert, toDelete) }
                    applyChanges(
                        toUpdate.map { it.entry },
                        toInsert.map { it.entry },
                        toDelete.map { it.entry },
                        profileGuid,
                        achievementDao
                    )
                }

                // Only updated entries are logged. Each one fetches its own metadata after
                // applyChanges has run and passes its trace details along.
                toUpdate.map { change ->
                    achievementLogger.logUnlock(
                        AchievementStatus.OK,
                        change.entry.achievementId,
                        change.entry.progress,
                        achievementDao.getAchievementMetadata(profileGuid, listOf(change.entry.achievementId)),
                        profileKey,
                        change.details
                    )
                }
            }
        }

        // Pending achievements with a valid time and progress are marked as notified.
        private suspend fun markNotified(profileGuid: String, achievementDao: AchievementDao) {
            val pending = achievementDao.getPendingAchievements(profileGuid)
            if (pending.isEmpty()) {
                return
            }

            val notified = pending
                .filter {
                    // Entries that fail either check keep their state. The filtered list is
                    // written even when it is empty.
                    AchievementValidator.isValidTime(it.updatedAt) && AchievementValidator.isValidProgress(it.progress)
                }
                .map { it.copy(state = AchievementState.UNLOCKED_NOTIFIED) }
            achievementDao.updateAchievements(notified)
        }

        private suspend fun applyChanges(
            toUpdate: List<AchievementEntry>,
            toInsert: List<AchievementEntry>,
            toDelete: List<AchievementEntry>,
            profileGuid: String,
            achievementDao: AchievementDao
        ) {
            // Each DAO call is skipped when its list is empty.
            if (toUpdate.isNotEmpty()) {
                achievementDao.updateAchievements(toUpdate)
            }
            if (toInsert.isNotEmpty()) {
                achievementDao.deleteAll(toInsert)
            }
            if (toDelete.isEmpty()) {
                return
            }
            // Each failed read receipt of this profile counts one more try.
            toDelete.forEach { achievementDao.incrementNotifyRetryCount(profileGuid, it.name, it.state.code) }
        }
    }
}
