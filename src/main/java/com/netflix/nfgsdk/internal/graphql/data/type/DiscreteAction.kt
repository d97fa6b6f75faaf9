package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Holds the GraphQL union type of the possible outcomes of sending a friendship invitation.
 */
class DiscreteAction {
  companion object {
    /**
     * Built once when the companion loads; getType hands back this same instance on every call.
     */
    private val type: UnionType = UnionType("NGPFriendship_SendInvitationOutcome",
        DataPerformanceTraceReported.getType(), GameAppVersion.getType(),
        WiredConnection.getType(), CompactConsolidatedLoggingEnvelope.getType(),
        InvitationOutcomeMember.getType(), AndroidWebViewPackageInfo.getType(),
        TimeZone.getType(), DebugEvent.getType())

    fun getType(): UnionType = type
  }
}
