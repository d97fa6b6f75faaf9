/*
 * Describes one GraphQL object type that declares no interfaces, built once when the companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckEnd {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("NGPProgress_Snapshot").build()

    fun type(): ObjectType = type
  }
}
