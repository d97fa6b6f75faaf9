/*
 * Builds once the Apollo object type "PinotMessagingTitleRowSectionTreatment", declaring two
 * interfaces, and hands the same instance out through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TelemetryApi {
  companion object TypeRef {
    private val typeDefinition: ObjectType = ObjectType.Builder("PinotMessagingTitleRowSectionTreatment")
      .interfaces(listOf(ErrorType.type, FirstTimeUserExperienceComplete.metric))
      .build()

    fun type(): ObjectType = typeDefinition
  }
}
