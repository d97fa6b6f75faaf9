package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPAccess implements the single interface held by Node.
 */
public class JsonSerializer {
  public companion object CompositeMetrics {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: ObjectType = ObjectType.Builder("NGPAccess")
        .interfaces(listOf(Node.type))
        .build()

    /** The same type under the name the other object types give theirs. */
    public val type: ObjectType get() = CompositeMetrics
  }
}
