/*
 * Declares the GraphQL object type "NGPLinks_PayloadSizeLimitExceededError" as implementing the
 * single interface held in SeveredForVppa.type, read from Java through CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GameplayStart {
  public companion object CompositeMetrics {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: ObjectType =
        ObjectType.Builder(
          "NGPLinks_PayloadSizeLimitExceededError")
          .interfaces(listOf(
            SeveredForVppa.type))
        .build()
  }
}
