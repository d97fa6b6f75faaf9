/*
 * A two-case status that a screen branches on with when. Both cases are data classes, so two
 * Locked(true) values are equal, and Unlocked may carry no date.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

/** Whether an achievement on the achievements screen is locked (maybe hidden) or unlocked (maybe with its date). */
sealed class AchievementStatus {
    data class Locked(val hidden: Boolean) : AchievementStatus()

    data class Unlocked(val unlockDate: Date?) : AchievementStatus()
}
