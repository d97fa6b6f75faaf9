/*
 * Emits a fixed AchievementCount built from 2 and 10 into a LiveData builder scope.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.LiveDataScope
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

internal suspend fun LiveDataScope<AchievementCount>.emitPreviewAchievementCount() {
    emit(AchievementCount(2, 10))
}
