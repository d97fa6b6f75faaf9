/*
 * Declares the GraphQL object type "NGPMessaging_FirebaseProjectInfo" without interfaces; Java
 * callers read it through a getter named CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardEventStarted {
  public companion object getMetric {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: ObjectType =
        ObjectType.Builder(
          "NGPMessaging_FirebaseProjectInfo")
        .build()
  }
}
