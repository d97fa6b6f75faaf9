/*
 * Holds two schema descriptors in one companion, the interface type "LocalizedString" and a
 * compiled argument definition named "locale", with Java getters putMetric and diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

public class InputKind {
  public companion object CompositeMetrics {
    @get:JvmName("putMetric")
    public val putMetric: InterfaceType = InterfaceType.Builder("LocalizedString")
        .build()

    @get:JvmName("diff")
    public val diff: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale")
        .build()
  }
}
