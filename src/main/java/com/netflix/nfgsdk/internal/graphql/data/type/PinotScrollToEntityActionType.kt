/*
 * Describes object AB71816_PinotScrollToEntityAction with two interfaces, taken in order from
 * AppStateType.getMetric() and TrackableType.type; built once and shared with Accessor.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotScrollToEntityActionType {
  private val typeDefinition: ObjectType =
    ObjectType.Builder("AB71816_PinotScrollToEntityAction").interfaces(listOf(AppStateType.getMetric(),
      TrackableType.type)).build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = PinotScrollToEntityActionType.type()
  }
}
