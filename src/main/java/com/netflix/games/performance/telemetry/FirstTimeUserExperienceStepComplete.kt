package com.netflix.games.performance.telemetry

/**
 * FTUE Step Complete - gameplay event which tracks a player's navigation through the initial
 * onboarding flow, filled out with step number, name, and optional description.
 */
class FirstTimeUserExperienceStepComplete(
    val stepNumber: Double,
    val stepName: String,
    val stepDesc: String = ""
) : InGameEvent("game.inGame.FTUEStepComplete") {
}
