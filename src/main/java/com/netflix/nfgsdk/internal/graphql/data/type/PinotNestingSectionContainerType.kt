/*
 * Holds Apollo interface-type metadata for GraphQL interface PinotNestingSectionContainer, built
 * once and returned by the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotNestingSectionContainerType {
  companion object Fields {
    private val metadata: InterfaceType = InterfaceType.Builder("PinotNestingSectionContainer").build()

    /**
     * Type metadata
     */
    fun diff(): InterfaceType = metadata
  }
}
