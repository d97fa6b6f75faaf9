/*
 * Holds a GraphQL object type that implements no interfaces. putMetric() returns the field named
 * getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinkConfig {
  companion object CompositeMetrics {
    private val getMetric: ObjectType = ObjectType.Builder("PinotCountdownHawkinsButton").build()

    fun putMetric(): ObjectType = getMetric
  }
}
