/*
 * Maps server values onto local types with fixed fallbacks. A presence that is not ONLINE is
 * OFFLINE, an unparsed time is null, a status outside the known ones is NONE, and each evidence
 * entry maps one to one.
 */
package com.netflix.games.social

import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as ServerPresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel as SocialEvidenceType
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart as BlockStatus
import java.time.Instant

/**
 * Reads the server's presence and time values into the social database's forms. Times are ISO-8601
 * instants; a value that does not parse (an absent one reads "null") gives null.
 */
internal object SocialDataParser {
  /**
   * Only ONLINE maps to ONLINE; null and every other value give OFFLINE.
   */
  fun parsePresenceStatus(status: ServerPresenceStatus?): PresenceStatus =
    if (status == ServerPresenceStatus.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE

  /** When the player was last active; the server gives the time for either status. */
  @Suppress("UNUSED_PARAMETER")
  fun parseLastSeen(status: PresenceStatus, activeAt: String): Long? = parseTimestamp(activeAt)

  /** When a block was made: [CompositeMetricsCollector][com.netflix.games.social.network.CompositeMetricsCollector] reads a block's time under this name. */
  fun hash(value: String): Long? = parseTimestamp(value)

  /**
   * A parse failure is a DateTimeException, so any malformed or non-ISO string returns null here
   * instead of throwing.
   */
  fun parseTimestamp(value: String): Long? =
    try {
      // Milliseconds since the epoch; toEpochMilli drops any finer digits.
      Instant.parse(value).toEpochMilli()
    } catch (e: java.time.DateTimeException) {
      // The failure is not logged; callers see only null.
      null
    }

  /** A block wins over the friendship status; an unknown status is no relationship. */
  fun relationship(friendship: FriendshipStatus, block: BlockStatus): SocialRelationship = when {
    // Checked first, so a blocked friend is BLOCKED and never CONNECTED.
    block == BlockStatus.BLOCKED -> SocialRelationship.BLOCKED
    friendship == FriendshipStatus.FRIENDS -> SocialRelationship.CONNECTED
    friendship == FriendshipStatus.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
    // Any other friendship status, with no block, gives NONE.
    friendship == FriendshipStatus.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
    else -> SocialRelationship.NONE
  }

  /**
   * Output matches the input's length and order; any type other than SAME_ACCOUNT becomes NONE.
   */
  fun evidence(evidences: List<SocialEvidenceFields.SocialEvidence>): List<SocialEvidence> =
    evidences.map { if (it.type == SocialEvidenceType.SAME_ACCOUNT) SocialEvidence.SAME_ACCOUNT else SocialEvidence.NONE }
}
