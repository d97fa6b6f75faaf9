package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class WifiConnection {
  companion object CompositeMetrics {
    /**
     * This union has five member types, read when this companion initialises, and set returns that
     * one instance.
     */
    private val metadata: UnionType = UnionType(
        "NGPFriendship_AcceptInvitationOutcome",
        TestAllocations.getMetric(),
        AddedMultipleContexs.set(),
        AndroidWebViewPackageInfo.CompositeMetrics.getMetric(),
        TimeZone.CompositeMetrics(),
        UserInput.diff()
      )

    /**
     * Type metadata
     */
    fun set(): UnionType = metadata
  }
}
