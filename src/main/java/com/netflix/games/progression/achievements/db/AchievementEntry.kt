package com.netflix.games.progression.achievements.db

/**
 * Data class equality compares every field, so two entries that differ only in a retry count or a
 * timestamp are not equal. statThresholdValue is non-null for every achievementType.
 */
data class AchievementEntry(
    val profileGuid: String, // profile guid

    val name: String, // name of achievement

    val title: String?, // title of achievement

    val lockedDescription: String?, // locked description of achievement

    val unlockedDescription: String?, // unlocked description of achievement

    val lockedIconUrl: String?, // locked icon url

    val unlockedIconUrl: String?, // unlocked icon url

    val unlockTimestamp: Long?, // timestamp of when achievement was unlocked

    val notificationTimestamp: Long?, // timestamp of when achievement was notified to the user

    val remoteCreateTimestamp: Long?, // timestamp of when achievement was created on the server

    val achievementType: AchievementType, // type of achievement

    val statName: String?, // stat name of the achievement

    val statThresholdValue: Long, // threshold value of achievement for stat threshold type

    val state: AchievementState, // state of achievement

    val unlockRetryCount: Int, // retry count for api unlock

    val notifyRetryCount: Int, // retry count for api notify

    val lockedSortOrder: Int, // locked sort order
)
