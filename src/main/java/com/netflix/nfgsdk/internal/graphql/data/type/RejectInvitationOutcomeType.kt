/*
 * Declares a GraphQL union descriptor listing its three member types, one obtained by calling
 * AppHeartbeat.putMetric() when the companion is initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class RejectInvitationOutcomeType {
  public companion object {
    public val type: UnionType =
        UnionType("NGPFriendship_RejectInvitationOutcome",
        AppHeartbeat.putMetric(), AddedMultipleContexs.type, RemovedContext.type)
  }
}
