/*
 * Four aliases name this one enum, so they are interchangeable and a new constant reaches all of
 * them.
 */
package com.netflix.games.social.ui.models

/** Whether a player is shown as online (available), offline (away), or not known. */
enum class AvailabilityStatus {
    Available,
    Away,
    /**
     * SocialPlayer.availability never gives NA; SocialUser stores NA, like Away, as offline.
     */
    NA,
}

/** The player lists' name for a player's availability. */
typealias PlayerAvailability = AvailabilityStatus

/** The player rows' name for a player's availability. */
typealias PresenceStatus = AvailabilityStatus

/** The status avatar's name for a player's availability. */
typealias PlayerStatus = AvailabilityStatus

/** The player card's name for a player's availability. */
typealias PlayerCardStatus = AvailabilityStatus
