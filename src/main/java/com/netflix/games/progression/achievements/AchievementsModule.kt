/*
 * Answers whether achievements are available by looking up the platform's game-features agent each
 * time it is asked, with nothing cached.
 */
package com.netflix.games.progression.achievements

import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Whether the game's achievements are on, as the menu asks (written from its callers): the
 * platform's game-features agent has opened the achievements store.
 */
object AchievementsModule {
    val achievementsService: AchievementsFeature get() = AchievementsFeature
}

object AchievementsFeature {
    /**
     * False when the platform property, its registry or the agent is missing, or when the agent
     * found is not a GameFeaturesAgent.
     */
    fun isEnabled(): Boolean =
        (NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry
            ?.findAgent(GameFeaturesAgent.NAME) as? GameFeaturesAgent)?.achievementsComponent != null
}
