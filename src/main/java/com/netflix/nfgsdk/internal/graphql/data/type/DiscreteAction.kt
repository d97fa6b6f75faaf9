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
        DataPerformanceTraceReported.getMetric(), GameAppVersion.type,
        WiredConnection.diff(), CompactConsolidatedLoggingEnvelope.type,
        NGPFriendship_InvitedPlayerNotFoundError.type, AndroidWebViewPackageInfo.type,
        TimeZone.type(), DebugEvent.putMetric())

    fun getType(): UnionType = type
  }
}
