/*
 * Holds a GraphQL interface type descriptor, created when the companion object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SessionEnded {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NGP_FeatureFlag").build()
  }
}
