/*
 * Supplies a preview value by emitting AchievementCount(1, 10) into the given LiveData builder
 * scope.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.LiveDataScope

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

internal suspend fun emitAchievementCount(scope: LiveDataScope<AchievementCount>) {
    scope.emit(AchievementCount(1, 10))
}
