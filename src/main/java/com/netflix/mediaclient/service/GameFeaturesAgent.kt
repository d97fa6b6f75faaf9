package com.netflix.mediaclient.service

import com.netflix.games.progression.achievements.AchievementsComponent

/**
 * The platform's agent for the game's features, found by its name "GameFeaturesAgent". Only the
 * members the achievements part reads: the feature's [snapshot] and the [achievementsComponent].
 */
interface GameFeaturesAgent : Agent {
    val snapshot: FeatureSnapshot?

    val achievementsComponent: AchievementsComponent?

    /** Whether the achievements feature is on for this game. */
    class FeatureSnapshot(val isEnabled: Boolean)
}
