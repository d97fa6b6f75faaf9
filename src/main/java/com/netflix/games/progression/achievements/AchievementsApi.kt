/*
 * The game-facing achievement calls: the list and unlock calls answer through a Callback, while
 * showing the panel returns nothing.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback

interface AchievementsApi {
  fun getAchievements(callback: Callback<List<Achievement>>)

  fun showAchievementsPanel()

  fun unlockAchievement(achievementId: String, callback: Callback<Achievement>)
}
