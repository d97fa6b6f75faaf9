/*
 * Wraps one SocialPlayerEntry and reads every field from it on each access, so two players are
 * equal exactly when their entries are. Many properties are one field under the name each screen
 * uses: playerId(), ucid and the id helpers read entry.ucid, while name, handle, playerHandle()
 * and playerName read entry.handle.
 */
package com.netflix.games.social.ui.models

import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.logging.toDbRecord

/** A player as shown by the social UI: the stored row it was read from. */
data class SocialPlayer(val entry: SocialPlayerEntry) {
    fun playerId(): String = entry.ucid

    fun playerHandle(): String? = entry.handle

    /**
     * The player's own id; entry.profileUcid, used by uniqueKey and getMetrics, is the profile the
     * entry belongs to.
     */
    val ucid: String
        get() = entry.ucid

    val handle: String?
        get() = entry.handle

    /**
     * items.PlayerItem uses this alone to pick the row type.
     */
    val relationship: SocialRelationship
        get() = entry.relationship

    /** The name the screens show: the player's handle. */
    val name: String?
        get() = entry.handle

    val avatarUrl: String?
        get() = entry.avatarUrl

    /** The game the player is in, while online. */
    val gameName: String?
        get() = entry.presenceAppTitle

    val evidence: List<SocialEvidence>
        get() = entry.socialEvidences

    val presenceStatus: AvailabilityStatus
        get() = availability

    /** The status avatar's names for [availability] and [name]. */
    val status: AvailabilityStatus
        get() = availability

    val playerName: String?
        get() = name

    /** The player card's name for [gameName]. */
    val gameTitle: String?
        get() = gameName

    /** When the viewer blocked the player (epoch milliseconds), for a blocked player. */
    val blockedAt: Long?
        get() = entry.playerBlockedTimestamp

    /** One player of one profile's list. */
    fun uniqueKey(): String = "${entry.profileUcid}/${entry.ucid}"

    /** The player as a CL record of the profile [ucid]. */
    fun toSocialDbRecord(ucid: String): SocialDbRecord = toDbRecord(ucid)

    /** Online is available, offline away (as `SocialUtil.toAvailabilityStatus` maps presence). */
    val availability: AvailabilityStatus
        get() = when (entry.presence) {
            // The when has no else, so a new server presence value fails to compile here;
            // availability only ever gives Available or Away, never NA.
            PresenceStatus.ONLINE -> AvailabilityStatus.Available
            PresenceStatus.OFFLINE -> AvailabilityStatus.Away
        }
}

/** The player lists' name for a listed player. */
typealias SocialPlayerItem = SocialPlayer

/** The status avatar's name for the player it shows. */
typealias PlayerModel = SocialPlayer

/** The player card's name for the player it shows. */
typealias PlayerCardModel = SocialPlayer
