package com.netflix.games.progression.achievements.uiInfra.api.models

/** An achievement as the achievements screen shows it. */
data class Achievement(
    val id: String,
    val status: AchievementStatus,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
)
