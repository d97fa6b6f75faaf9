package com.netflix.games.social.network

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialRelationship

/** A blocked player's entry, as [CompositeMetricsCollector] names the server entry and its fields. */
internal typealias PlayerData = SocialPlayerServerEntry

/**
 * The server entry under the blocked list's names: the viewer, the player, the relationship, the
 * handle, the profile icon's URL, the presence, and when the block was made.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun PlayerData(
    viewerId: String,
    playerId: String,
    relationship: SocialRelationship,
    handle: String?,
    avatar: String?,
    status: PresenceStatus,
    mobileId: Long? = null,
    mobileName: String? = null,
    web2Name: Int? = null,
    avatarUrl: Long? = null,
    platformPlayerId: Long? = null,
) = SocialPlayerServerEntry(
    viewerId, playerId, relationship, handle, avatar, status, mobileId, mobileName, web2Name,
    playerConnectedTimestamp = avatarUrl, playerBlockedTimestamp = platformPlayerId,
)
