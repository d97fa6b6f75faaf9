/*
 * Declares a compiled object type with two interfaces, taking one from InputKind.putMetric and the
 * other from Node.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CrossPlatformSharedMetadata {
  public companion object {
    public val metric: ObjectType = ObjectType.Builder("NGPLocalizedString")
        .interfaces(listOf(InputKind.putMetric,
            Node.type))
        .build()
  }
}
