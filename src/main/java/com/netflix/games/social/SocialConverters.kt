/*
 * Every method forwards its arguments unchanged to SocialUtil and adds no logic, so a change in
 * how players are mapped belongs in SocialUtil.
 */
package com.netflix.games.social

import com.netflix.games.social.SocialUtil.toPresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart

/**
 * The names the player-by-id request ([network.SocialPlayerRequest]) maps a server player by: they
 * are [SocialUtil]'s mappings (one set of conversions under two names).
 */
internal object SocialConverters {
    /**
     * An extension on a nullable value, so a null presence reaches SocialUtil's toPresenceStatus
     * as null.
     */
    fun toPresenceStatus(presence: ExternalControllerDisconnected?): PresenceStatus = presence.toPresenceStatus()

    /**
     * The three statuses go to relationshipOf in the same order.
     */
    fun toRelationship(
        evidenceTypes: List<NavigationLevel>,
        friendStatus: NGPFriendship_FriendshipStatus,
        blockStatus: SocialListBlocksStart,
    ): SocialRelationship = SocialUtil.relationshipOf(evidenceTypes, friendStatus, blockStatus)

    fun parseTimestamp(value: String): Long = SocialUtil.parseRfc3339ToUnixTime(value)

    /**
     * The result is nullable and comes from SocialUtil.timestampFor.
     */
    fun presenceSince(presence: PresenceStatus, lastOnlineTime: String?): Long? =
        SocialUtil.timestampFor(presence, lastOnlineTime)

    /**
     * Reads the evidence through SocialUtil.evidenceOf.
     */
    fun toEvidence(evidence: SocialEvidenceFields): List<SocialEvidence> = SocialUtil.evidenceOf(evidence)
}

/** The evidence list under the name [SocialUtil.evidenceOf] reads it by. */
internal val SocialEvidenceFields.evidence get() = socialEvidence
