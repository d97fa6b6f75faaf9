/*
 * Holds the player gate settings taken from the SDK config. It answers where the gate applies and
 * which birth years pass it.
 */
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
    /** The game's own request ([PlayerGateLocation.API_INITIATED]) asks wherever the game has a gate. */
    fun isLocationEnabled(location: PlayerGateLocation): Boolean = location in gateLocations ||
        location == PlayerGateLocation.API_INITIATED && isFeatureSupported()

    /**
     * Whether the game may show the gate itself: the config's gate locations (NGPPlayerGateLocation)
     * cannot name the game's own request, so the game has a gate when the config lists any location.
     */
    fun isFeatureSupported(): Boolean = gateLocations.isNotEmpty()

    /**
     * Returns the configured failure limit unchanged. Nothing here counts failures, so the value
     * does not shrink as a player fails.
     */
    fun getRemainingAttempts(): Int = maximumGateFailures

    /** The birth years allowed this year, or null when the config gives no ages. */
    fun getBirthYearRange(): IntRange? {
        val ages = playerAgeGate ?: return null
        // The device calendar is read at each call, so the range moves forward when the year
        // changes.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The oldest age gives the earliest year. For ages 18 to 99 the range runs from the year
        // minus 99 to the year minus 18, which spans 82 years. A minimum above the maximum gives
        // an empty range.
        return (year - ages.maximumAllowedAgeYears)..(year - ages.minimumAllowedAgeYears)
    }
}
