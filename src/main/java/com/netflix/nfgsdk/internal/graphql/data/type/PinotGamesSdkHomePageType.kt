/*
 * Holds Apollo union metadata for GraphQL union PinotGamesSdkHomePage, whose only listed member is
 * DefaultGamesSdkHomePage.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotGamesSdkHomePageType {
  companion object CompositeMetrics {
    private val metadata: UnionType = UnionType(
        "PinotGamesSdkHomePage",
        DefaultGamesSdkHomePage.type
      )

    /**
     * Type metadata
     */
    fun diff(): UnionType = metadata
  }
}
