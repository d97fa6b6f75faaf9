package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// Schema type of the GraphQL interface PinotContentMetadataContainer
class PinotContentMetadataContainer {
  companion object {
    /**
     * Built with no interfaces listed; object types that implement it name it in their own lists.
     */
    val type: InterfaceType = InterfaceType.Builder("PinotContentMetadataContainer").build()
  }
}
