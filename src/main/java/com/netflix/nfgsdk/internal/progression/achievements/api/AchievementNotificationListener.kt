package com.netflix.nfgsdk.internal.progression.achievements.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/** Told what the player did with shown achievements. */
interface AchievementNotificationListener {
    /** The player tapped them (the achievements screen opens). */
    fun onAchievementsTapped(achievements: List<Achievement>)

    /** They were shown and went away without a tap. */
    fun onAchievementsDismissed(achievements: List<Achievement>)
}
