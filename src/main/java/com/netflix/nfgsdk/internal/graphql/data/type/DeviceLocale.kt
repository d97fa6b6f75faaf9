/*
 * Holds a GraphQL object type that implements no interfaces. It is built once when the companion
 * loads and returned by putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceLocale {
  companion object CompositeMetrics {
    private val putMetric: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenSuccess").build()

    fun putMetric(): ObjectType = putMetric
  }
}
