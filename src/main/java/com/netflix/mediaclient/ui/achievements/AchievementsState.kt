package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/**
 * Ui state for AchievementsEpoxyController.
 */
data class AchievementsState(
    val offline: Boolean = false,
    val achievements: List<Achievement> = emptyList(),
)
