/*
 * Describes the PinotEntityCollectionSection interface type along with its two argument
 * definitions, first and after.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class PinotEntityCollectionSection {
  companion object {
    @JvmField
    public val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    @JvmField
    public val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    public val type: InterfaceType = InterfaceType.Builder("PinotEntityCollectionSection").build()
  }
}
