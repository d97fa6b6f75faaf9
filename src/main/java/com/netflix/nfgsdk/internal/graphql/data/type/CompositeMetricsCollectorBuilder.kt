/*
 * Declares a second object type that, like CompositeMetricsCollector, implements the single
 * ErrorType interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetricsCollectorBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB71816_PinotStandardTabSectionTreatment")
        .interfaces(listOf(ErrorType.type))
        .build()
  }
}
