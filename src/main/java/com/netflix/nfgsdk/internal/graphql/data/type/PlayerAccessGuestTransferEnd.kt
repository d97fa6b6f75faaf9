/*
 * Describes one GraphQL object type implementing only SeveredForVppa.type, built once and returned
 * by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferEnd {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("NGPProgress_SlotNotFoundError")
        .interfaces(listOf(SeveredForVppa.type))
        .build()

    fun type(): ObjectType = type
  }
}
