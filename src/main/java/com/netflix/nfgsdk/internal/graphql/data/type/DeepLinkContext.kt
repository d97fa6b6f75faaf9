/*
 * Holds a GraphQL object type that implements one interface, ErrorType.type. It is built once and
 * returned by getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinkContext {
  companion object diff {
    private val CompositeMetrics: ObjectType = ObjectType.Builder("PinotCreatorHomeSectionTreatment").interfaces(listOf(ErrorType.type)).build()

    fun getMetric(): ObjectType = CompositeMetrics
  }
}
