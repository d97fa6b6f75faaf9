package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship

/** A player as shown by the social UI: the stored row it was read from. */
data class SocialPlayer(val entry: SocialPlayerEntry) {
    fun playerId(): String = entry.ucid

    fun playerHandle(): String? = entry.handle

    val ucid: String
        get() = entry.ucid

    val handle: String?
        get() = entry.handle

    val relationship: SocialRelationship
        get() = entry.relationship

    /** Online is available, offline away (as `SocialUtil.toAvailabilityStatus` maps presence). */
    val availability: AvailabilityStatus
        get() = when (entry.presence) {
            PresenceStatus.ONLINE -> AvailabilityStatus.Available
            PresenceStatus.OFFLINE -> AvailabilityStatus.Away
        }
}

/** The player lists' name for a listed player. */
typealias SocialPlayerItem = SocialPlayer
