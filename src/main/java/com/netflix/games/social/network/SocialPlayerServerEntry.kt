/*
 * Describes one other player as the server reports them relative to the current profile:
 * relationship, handle, avatar, presence, relationship timestamps and social evidence. The
 * secondary constructor takes the avatar before the handle, always leaves the invite-received time
 * null, and stores its relationship timestamp as the blocked time.
 */
package com.netflix.games.social.network

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship

/**
 * Only the connected and invite-received timestamps are var, so they can be reassigned on an
 * existing entry. Presence defaults to OFFLINE, and the other optional fields default to null or
 * an empty list.
 */
internal data class SocialPlayerServerEntry(
    val currentProfileUcid: String,
    val ucid: String,
    val socialRelationship: SocialRelationship,
    val handle: String? = null,
    val avatarUrl: String? = null,
    val presence: PresenceStatus = PresenceStatus.OFFLINE,
    val presenceLatestTimestamp: Long? = null,
    val presenceAppTitle: String? = null,
    val presenceAppId: Int? = null,
    var playerConnectedTimestamp: Long? = null,
    var playerInviteReceivedTimestamp: Long? = null,
    val playerBlockedTimestamp: Long? = null,
    val socialEvidences: List<SocialEvidence> = emptyList(),
    val readAt: Any? = null,

) {
    /**
     * The order the player-by-id request ([SocialPlayerRequest]) builds an entry in: the avatar
     * before the handle, and the block's time as the relationship's time.
     */
    constructor(
        currentProfileUcid: String,
        ucid: String,
        socialRelationship: SocialRelationship,
        avatarUrl: String?,
        handle: String?,
        presence: PresenceStatus,
        presenceLatestTimestamp: Long?,
        presenceAppTitle: String?,
        presenceAppId: Int?,
        playerConnectedTimestamp: Long?,
        relationshipTimestamp: Long? = null,
        evidence: List<SocialEvidence> = emptyList(),
    ) : this(
        currentProfileUcid, ucid, socialRelationship, handle, avatarUrl, presence, presenceLatestTimestamp,
        presenceAppTitle, presenceAppId, playerConnectedTimestamp, null, relationshipTimestamp, evidence,
    )
}
