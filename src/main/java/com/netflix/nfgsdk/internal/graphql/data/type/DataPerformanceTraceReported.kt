/*
 * Holds a GraphQL object type that implements no interfaces. It is built once when the companion
 * loads and returned by getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DataPerformanceTraceReported {
  companion object CompositeMetrics {
    private val putMetric: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationSuccess").build()

    fun getMetric(): ObjectType = putMetric
  }
}
