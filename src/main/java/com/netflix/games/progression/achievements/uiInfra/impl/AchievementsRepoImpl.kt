/*
 * Turns the optional achievements component into the flows and writes the screens use. The
 * repository and sync manager are built once at construction from the same component. A missing
 * component leaves both null, and each observer then falls back to an empty list or a zero count.
 * The list runs a server sync before streaming the stored entries. Unseen unlocks come straight
 * from the DAO. Marking shown goes through the sync manager. Every entry reaches the screens
 * through toAchievement.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.AchievementUtil
import com.netflix.games.progression.achievements.AchievementsComponent
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.repository.AchievementRepository
import com.netflix.games.progression.achievements.sync.AchievementSync
import com.netflix.games.progression.achievements.sync.AchievementSyncManager
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.user.UserAgent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * [AchievementsRepo] on the platform's achievements [component] for [profileGuid]: the list and
 * counts come from [AchievementRepository]; the list first runs [AchievementSync] (the server's
 * state into the store, the unlocks the server has not taken, the read receipts); seen achievements
 * go to [AchievementSyncManager]. Without a component every list is empty.
 */
internal class AchievementsRepoImpl(
    private val component: AchievementsComponent?,
    private val profileGuid: String?,
    private val network: NetworkMonitor,
    userAgent: UserAgent?,
) : AchievementsRepo {
    /**
     * Null exactly when component is null; a repo built without a component never gains one later.
     */
    private val repository = component?.let { AchievementRepository(it.store, it.dataSource, profileGuid, network) }
    /**
     * userAgent is used only here, so the class keeps no reference to it.
     */
    private val syncManager = component?.let { AchievementSyncManager(userAgent, it.dao, it.dataSource, it.logger, network) }

    /**
     * The sync sits inside the flow builder, so it runs again for every new collector and not when
     * this method is called. flowOn moves the sync, the entry stream and the mapping onto the IO
     * dispatcher.
     */
    override fun observeAchievements(): Flow<List<Achievement>> {
        val component = component ?: return flowOf(emptyList())
        // Gives a non-null local for the builder below; repository is non-null whenever component
        // is.
        val repository = repository ?: return flowOf(emptyList())
        return flow {
            // Each sync run gets a fresh generated id. Only after sync returns does emitAll start,
            // so the first list is read after the sync's writes.
            AchievementSync.sync(profileGuid, component.dao, component.dataSource, component.logger, AchievementUtil.generateId(), network)
            // Forwards every update the repository's ALL stream emits for as long as the collector
            // stays.
            emitAll(repository.achievementEntries(AchievementFilter.ALL))
        }.map { entries -> entries.map { it.toAchievement() } }.flowOn(Dispatchers.IO)
    }

    /**
     * No sync runs here, so the counts reflect whatever is already stored; without a repository it
     * is a single (0, 0).
     */
    override fun observeAchievementCount(): Flow<AchievementCount> =
        repository?.achievementCounts() ?: flowOf(AchievementCount(0, 0))

    /**
     * Bypasses both the repository and the sync, so observing unseen unlocks never calls the
     * server.
     */
    override fun observeUnseenUnlocks(): Flow<List<Achievement>> {
        val component = component ?: return flowOf(emptyList())
        val profileGuid = profileGuid ?: return flowOf(emptyList())
        // Emits again whenever the set of entries in the states from
        // AchievementState.userNotifyStates() changes.
        return component.dao.observeAchievementsByStates(profileGuid, AchievementState.userNotifyStates())
            .map { entries -> entries.map { it.toAchievement() } }
    }

    /**
     * Shown ids are passed to unlockAchievements under a new id; with no component the call does
     * nothing.
     */
    override suspend fun markAchievementsShown(achievementIds: List<String>) {
        syncManager?.unlockAchievements(achievementIds, AchievementUtil.generateId())
    }
}

/** An entry as the screens show it: unlocked ones with their unlocked text and icon and their date. */
internal fun AchievementEntry.toAchievement(): Achievement =
    if (AchievementState.isLockedOrHidden(state)) {
        // Locked and hidden entries both show the locked text and icon with no date; the hidden
        // flag rides in the Locked status.
        Achievement(name, AchievementStatus.Locked(AchievementState.isHidden(state)), title, lockedDescription, lockedIconUrl)
    } else {
        // An unlocked entry missing its unlocked description or icon falls back to the locked one,
        // and a null timestamp gives Unlocked(null).
        Achievement(
            name,
            AchievementStatus.Unlocked(unlockTimestamp?.let { Date(it) }),
            title,
            unlockedDescription ?: lockedDescription,
            unlockedIconUrl ?: lockedIconUrl,
        )
    }
