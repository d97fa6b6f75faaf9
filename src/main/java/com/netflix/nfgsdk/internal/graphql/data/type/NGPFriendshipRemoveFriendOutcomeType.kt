/*
 * Describes the union NGPFriendship_RemoveFriendOutcome as three member object types. The
 * getValue() and getMetric() calls run once, when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPFriendshipRemoveFriendOutcomeType {
  public companion object Reference {
    public val type: UnionType = UnionType("NGPFriendship_RemoveFriendOutcome",
        Event.removeFriend, EngagementState.getValue(),
        RemoveFriendErrorType.getMetric())
  }
}
