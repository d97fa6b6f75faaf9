/*
 * Declares the Apollo ObjectType descriptor for AB74220_PinotButtonSectionTreatment, implementing
 * the ErrorType interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetricsLoggerDelegate {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AB74220_PinotButtonSectionTreatment").interfaces(listOf(
        ErrorType.type)).build()
  }
}
