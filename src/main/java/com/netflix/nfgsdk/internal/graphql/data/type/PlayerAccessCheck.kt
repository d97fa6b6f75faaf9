/*
 * Describes one GraphQL object type implementing the single interface SeveredForVppa.type; type()
 * returns the shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheck {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("NGPProgress_SlotConflictError")
        .interfaces(listOf(SeveredForVppa.type)).build()

    fun type(): ObjectType = type
  }
}
