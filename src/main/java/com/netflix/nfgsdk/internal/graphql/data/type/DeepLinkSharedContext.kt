/*
 * Holds a GraphQL object type that implements no interfaces. It is built once when the companion
 * loads and returned by diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinkSharedContext {
  companion object CompositeMetrics {
    private val getMetric: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenFailure").build()

    fun diff(): ObjectType = getMetric
  }
}
