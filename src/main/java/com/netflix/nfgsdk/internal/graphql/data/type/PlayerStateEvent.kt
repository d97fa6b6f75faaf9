/*
 * Describes one GraphQL object type with no declared interfaces, built once and returned by
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerStateEvent {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfigNotFoundError")
        .build()

    fun type(): ObjectType = type
  }
}
