package com.netflix.games.social.ui.models

/** Whether a player is shown as online (available), offline (away), or not known. */
enum class AvailabilityStatus {
    Available,
    Away,
    NA,
}

/** The player lists' name for a player's availability. */
typealias PlayerAvailability = AvailabilityStatus
