/*
 * Builds the GraphQL union "NGPLogoutOutcome" from two object types,
 * GetPlayerIdentitiesRequest.set.putMetric and GetPlayerAuthCodeEnd.CompositeMetrics.putMetric,
 * with a Java getter named putMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class GameplayStop {
  public companion object diff {
    @get:JvmName("putMetric")
    public val putMetric: UnionType = UnionType(
      "NGPLogoutOutcome",
      GetPlayerIdentitiesRequest.set.putMetric,
      GetPlayerAuthCodeEnd.CompositeMetrics.putMetric,
    )
  }
}
