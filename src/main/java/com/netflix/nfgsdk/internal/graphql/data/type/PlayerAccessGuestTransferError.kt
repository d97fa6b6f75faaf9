/*
 * Describes one GraphQL object type implementing only Node.type, created once and returned by
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferError {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("NGPPublicUser")
        .interfaces(listOf(Node.type))
        .build()

    fun type(): ObjectType = type
  }
}
