/*
 * Declares a schema object type descriptor that implements only the ErrorType interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetricsCollector {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB71816_PinotDetailsTabSectionTreatment")
        .interfaces(listOf(ErrorType.type))
        .build()
  }
}
