/*
 * Checks SocialUtil's pure mappings from server GraphQL values to the app's social model. It
 * covers a relationship built from evidence, friendship status and block status, the evidence
 * list, presence and availability, and times read from RFC 3339 text. Each test calls a mapping
 * directly with enum values or strings and asserts the result, with no database or network
 * involved.
 */
package com.netflix.games.social

import com.netflix.games.social.SocialUtil.toAvailabilityStatus
import com.netflix.games.social.SocialUtil.toPresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SocialUtil's mappings of the server's social values, which the player-by-id request uses. */
@RunWith(RobolectricTestRunner::class)
class SocialUtilTest {
    /**
     * A shared one-item evidence list; passing it instead of an empty list shows where
     * same-account evidence changes the relationship.
     */
    private val sameAccount = listOf(NavigationLevel.SAME_ACCOUNT)

    @Test
    fun aBlockWinsAndSameAccountEvidenceSuggestsOnlyWithoutAFriendStatus() {
        val blocked = SocialListBlocksStart.BLOCKED
        // Takes the first enum entry other than BLOCKED, so the test holds whatever the
        // non-blocked entries are named.
        val notBlocked = SocialListBlocksStart.entries.first { it != SocialListBlocksStart.BLOCKED }
        // The block status is checked before the friendship status: FRIENDS with BLOCKED still
        // gives BLOCKED.
        assertEquals(SocialRelationship.BLOCKED, SocialUtil.relationshipOf(emptyList(), NGPFriendship_FriendshipStatus.FRIENDS, blocked))
        // Same-account evidence with status NONE gives SUGGESTED. With the same evidence, FRIENDS
        // gives CONNECTED and UNKNOWN__ gives NONE, so evidence suggests a player only when the
        // status is exactly NONE.
        assertEquals(SocialRelationship.SUGGESTED, SocialUtil.relationshipOf(sameAccount, NGPFriendship_FriendshipStatus.NONE, notBlocked))
        assertEquals(SocialRelationship.NONE, SocialUtil.relationshipOf(emptyList(), NGPFriendship_FriendshipStatus.NONE, notBlocked))
        assertEquals(SocialRelationship.CONNECTED, SocialUtil.relationshipOf(sameAccount, NGPFriendship_FriendshipStatus.FRIENDS, notBlocked))
        assertEquals(SocialRelationship.INCOMING_INVITE, SocialUtil.relationshipOf(emptyList(), NGPFriendship_FriendshipStatus.RECEIVED_FRIEND_INVITE, notBlocked))
        assertEquals(SocialRelationship.OUTGOING_INVITE, SocialUtil.relationshipOf(emptyList(), NGPFriendship_FriendshipStatus.SENT_FRIEND_INVITE, notBlocked))
        assertEquals(SocialRelationship.NONE, SocialUtil.relationshipOf(sameAccount, NGPFriendship_FriendshipStatus.UNKNOWN__, notBlocked))
    }

    @Test
    fun unknownEvidenceIsDroppedAndOnlyOnlineCountsAsOnline() {
        // Wraps each level in the fragment's SocialEvidence; evidenceOf drops the UNKNOWN__ entry
        // and keeps only SAME_ACCOUNT.
        val evidence = SocialEvidenceFields(listOf(NavigationLevel.SAME_ACCOUNT, NavigationLevel.UNKNOWN__).map { SocialEvidenceFields.SocialEvidence(it) })
        assertEquals(listOf(SocialEvidence.SAME_ACCOUNT), SocialUtil.evidenceOf(evidence))

        assertEquals(PresenceStatus.ONLINE, ExternalControllerDisconnected.ONLINE.toPresenceStatus())
        // A null presence value maps to OFFLINE rather than failing.
        assertEquals(PresenceStatus.OFFLINE, (null as ExternalControllerDisconnected?).toPresenceStatus())
        assertEquals(AvailabilityStatus.Available, PresenceStatus.ONLINE.toAvailabilityStatus())
        assertEquals(AvailabilityStatus.Away, PresenceStatus.OFFLINE.toAvailabilityStatus())
    }

    @Test
    fun aTimeIsReadOnlyWhileOnlineAndAnUnreadableOneGivesTheFallback() {
        // A Z-suffixed time comes back as epoch milliseconds: 2023-12-10T10:00:00Z is 1702202400
        // seconds, times 1000.
        assertEquals(1702202400000L, SocialUtil.timestampFor(PresenceStatus.ONLINE, "2023-12-10T10:00:00.000Z"))
        // A time is ignored unless the player is ONLINE, and a null time gives null even when the
        // player is online.
        assertNull(SocialUtil.timestampFor(PresenceStatus.OFFLINE, "2023-12-10T10:00:00.000Z"))
        assertNull(SocialUtil.timestampFor(PresenceStatus.ONLINE, null))
        assertEquals(1689231600L, SocialUtil.parseRfc3339ToUnixTime("2023-12-10T10:00:00+01:00"))
    }
}
