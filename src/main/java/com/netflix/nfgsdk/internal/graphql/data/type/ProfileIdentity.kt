/*
 * Holds the Apollo descriptor for the GraphQL union "NGPStat_StatValueOutcome", built once from
 * three member object descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class ProfileIdentity {
  public companion object {
    public val type: UnionType = UnionType("NGPStat_StatValueOutcome",
        Session.type, NGPStatUnknownStatDefinitionErrorType.type(), RegisterForPushNotificationsEnded.type)
  }
}
