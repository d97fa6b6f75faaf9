package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.AchievementsComponent
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.unlock.AchievementFetcher
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** [AchievementsRepo] on the achievements store and server side of [component], for [profileGuid]. */
internal class AchievementsRepoImpl(
    private val component: AchievementsComponent?,
    private val profileGuid: String?,
    private val network: NetworkMonitor,
) : AchievementsRepo {

    override fun observeAchievements(): Flow<List<Achievement>> {
        val component = component ?: return flowOf(emptyList())
        val profileGuid = profileGuid ?: return flowOf(emptyList())
        return component.dao.observeSortedAchievements(
            profileGuid,
            AchievementState.lockedStates() + AchievementState.unlockedStates(),
            AchievementState.unlockedStates(),
            AchievementState.lockedStates(),
        ).onStart {
            AchievementFetcher(component.dao, component.dataSource, profileGuid, network).fetch(null)
        }.map { entries -> entries.map { it.toAchievement() } }
    }

    override fun observeAchievementCount(): Flow<AchievementCount> {
        val component = component ?: return flowOf(AchievementCount(0, 0))
        val profileGuid = profileGuid ?: return flowOf(AchievementCount(0, 0))
        return combine(
            component.dao.observeCountByStates(profileGuid, AchievementState.unlockedStates()),
            component.dao.observeAchievementCount(profileGuid),
        ) { unlocked, total -> AchievementCount(unlocked, total) }
    }

    override suspend fun markAchievementsShown(achievementIds: List<String>) {
    }
}

/** An entry as the screens show it: unlocked ones with their unlocked text and icon and their date. */
internal fun AchievementEntry.toAchievement(): Achievement =
    if (AchievementState.isLockedOrHidden(state)) {
        Achievement(name, AchievementStatus.Locked(AchievementState.isHidden(state)), title, lockedDescription, lockedIconUrl)
    } else {
        Achievement(
            name,
            AchievementStatus.Unlocked(unlockTimestamp?.let { Date(it) }),
            title,
            unlockedDescription ?: lockedDescription,
            unlockedIconUrl ?: lockedIconUrl,
        )
    }
