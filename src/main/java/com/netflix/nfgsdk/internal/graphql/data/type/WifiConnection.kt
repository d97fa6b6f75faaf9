/*
 * Holds Apollo union metadata for GraphQL union NGPFriendship_AcceptInvitationOutcome, returned by
 * the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class WifiConnection {
  companion object CompositeMetrics {
    /**
     * Lists the five member types a response of this union may resolve to; every possible member
     * must appear here.
     */
    private val metadata: UnionType = UnionType(
        "NGPFriendship_AcceptInvitationOutcome",
        TestAllocations.type(),
        AddedMultipleContexs.type,
        AndroidWebViewPackageInfo.type,
        TimeZone.type(),
        UserInput.type()
      )

    /**
     * Type metadata
     */
    fun set(): UnionType = metadata
  }
}
