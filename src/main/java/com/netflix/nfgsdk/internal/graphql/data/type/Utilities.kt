/*
 * Defines the Apollo object type "AB74220_PinotEntityThumbRatingAction" implementing three
 * interfaces, taken from AppStateType.getMetric(), TrackableType.type and
 * SubmitStatRecordResult.type, and returns it from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class Utilities {
  companion object TypeRef {
    private val typeDefinition: ObjectType = ObjectType.Builder("AB74220_PinotEntityThumbRatingAction")
      .interfaces(listOf<InterfaceType>(AppStateType.getMetric(),
          TrackableType.type, SubmitStatRecordResult.type))
      .build()

    fun type(): ObjectType = typeDefinition
  }
}
