/*
 * Declares the Apollo ObjectType descriptor for AB74215_PinotEpisodicThematicSectionTreatment,
 * implementing the ErrorType interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetricsCollector {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AB74215_PinotEpisodicThematicSectionTreatment").interfaces(listOf(
        ErrorType.type)).build()
  }
}
