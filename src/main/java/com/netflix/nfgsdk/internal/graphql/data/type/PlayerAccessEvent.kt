/*
 * Describes one GraphQL object type with two interfaces; unlike its siblings, one comes from
 * AppStateType.getMetric() rather than a type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessEvent {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("PinotPageUpdateAction")
        .interfaces(listOf(AppStateType.getMetric(), TrackableType.type))
        .build()

    fun type(): ObjectType = type
  }
}
