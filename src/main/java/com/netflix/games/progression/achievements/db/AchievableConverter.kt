/*
 * Turns a stored state into the game's unlocked flag: true for every state that isLockedOrHidden
 * rejects.
 */
package com.netflix.games.progression.achievements.db

/** The game's view of a stored state: whether the achievement counts as unlocked. */
object AchievableConverter {
    fun toAchievable(state: AchievementState): Boolean = !AchievementState.isLockedOrHidden(state)
}
