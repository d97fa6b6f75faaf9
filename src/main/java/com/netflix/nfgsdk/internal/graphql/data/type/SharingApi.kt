/*
 * Exposes a GraphQL interface type descriptor held in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SharingApi {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PlaybackEntity").build()
  }
}
