/*
 * Builds once the Apollo object type "PinotMultiColumnWithChevronSectionTreatment", whose only
 * interface is ErrorType.type, and returns that shared instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TelemetryExtendedApi {
  companion object TypeRef {
    private val typeDefinition: ObjectType = ObjectType.Builder("PinotMultiColumnWithChevronSectionTreatment")
      .interfaces(listOf(ErrorType.type))
      .build()

    fun type(): ObjectType = typeDefinition
  }
}
