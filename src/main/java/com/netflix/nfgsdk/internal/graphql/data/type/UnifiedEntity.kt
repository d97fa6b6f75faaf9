/*
 * Declares the UnifiedEntity interface type and a compiled argument named params.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class UnifiedEntity {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("UnifiedEntity").build()

    @JvmField
    val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()
  }
}
