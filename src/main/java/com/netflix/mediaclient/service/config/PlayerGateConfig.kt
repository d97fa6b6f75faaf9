package com.netflix.mediaclient.service.config

import java.util.Calendar

/** The age range a player must be in to pass the player gate, in years. */
data class PlayerAgeGate(val minimumAllowedAgeYears: Int, val maximumAllowedAgeYears: Int)

/**
 * The SDK config's player gate: where it is shown, how many wrong birth years it takes, and the
 * allowed ages.
 */
data class PlayerGateConfig(
    val gateLocations: List<PlayerGateLocation>,
    val maximumGateFailures: Int,
    val playerAgeGate: PlayerAgeGate?
) {
    fun isLocationEnabled(location: PlayerGateLocation): Boolean = location in gateLocations

    /** Whether the game may show the gate itself (the API-initiated location is configured). */
    fun isFeatureSupported(): Boolean = isLocationEnabled(PlayerGateLocation.API_INITIATED)

    fun getRemainingAttempts(): Int = maximumGateFailures

    /** The birth years allowed this year, or null when the config gives no ages. */
    fun getBirthYearRange(): IntRange? {
        val ages = playerAgeGate ?: return null
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return (year - ages.maximumAllowedAgeYears)..(year - ages.minimumAllowedAgeYears)
    }
}
