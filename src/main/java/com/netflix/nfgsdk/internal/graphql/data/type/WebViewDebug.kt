/*
 * Holds Apollo interface-type metadata for GraphQL interface NGPSocial_NotificationAwareNode,
 * built once and returned by the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class WebViewDebug {
  companion object CompositeMetrics {
    private val metadata: InterfaceType = InterfaceType.Builder("NGPSocial_NotificationAwareNode").build()

    /**
     * Type metadata
     */
    fun set(): InterfaceType = metadata
  }
}
