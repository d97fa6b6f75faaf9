package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.v_2

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

/**
 * Emits a fixed AchievementCount(1, 10) so the preview has a value.
 */
internal suspend fun emitAchievementCount(scope: v_2<AchievementCount>) {
    scope.emit(AchievementCount(1, 10))
}
