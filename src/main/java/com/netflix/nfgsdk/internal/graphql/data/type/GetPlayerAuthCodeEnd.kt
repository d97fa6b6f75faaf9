/*
 * Declares the GraphQL object type "NGPLogoutFailure", which the "NGPLogoutOutcome" union in
 * GameplayStop lists as one of its two members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GetPlayerAuthCodeEnd {
  public companion object CompositeMetrics {
    @get:JvmName("putMetric")
    public val putMetric: ObjectType =
        ObjectType.Builder(
          "NGPLogoutFailure")
        .build()
  }
}
