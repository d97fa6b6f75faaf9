/*
 * Holds Apollo interface-type metadata for GraphQL interface NGPSocial_Node, built once and
 * returned by the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class WebViewGameplayEvent {
  companion object Fields {
    private val metadata: InterfaceType = InterfaceType.Builder("NGPSocial_Node").build()

    /**
     * Type metadata
     */
    fun diff(): InterfaceType = metadata
  }
}
