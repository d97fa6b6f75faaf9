package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPAccess implements the single interface held by getParentView's companion.
 */
public class JsonSerializer {
  public companion object CompositeMetrics {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: ObjectType = ObjectType.Builder("NGPAccess")
        .interfaces(listOf(getParentView.getMetric.set))
        .build()
  }
}
