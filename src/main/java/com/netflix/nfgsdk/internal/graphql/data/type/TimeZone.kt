/*
 * Defines the interface-free Apollo object type
 * "NGPFriendship_AssociatedPlayerFriendshipLimitError" once; type() and the type getter return the
 * identical instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TimeZone {
  companion object TypeRef {
    private val typeDefinition: ObjectType = ObjectType.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError")
      .build()

    fun type(): ObjectType = typeDefinition
    val type: ObjectType get() = typeDefinition
  }
}
