/*
 * Declares the GraphQL object type "NGPCurrentPlayer" as implementing the one interface in
 * Node.type, exposed through a Java getter named CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class KidsMode {
  public companion object putMetric {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: ObjectType = ObjectType.Builder("NGPCurrentPlayer")
        .interfaces(listOf(Node.type))
        .build()
  }
}
