/*
 * Holds Apollo object-type metadata for GraphQL error type
 * NGPFriendship_FriendshipAlreadyExistsError, built once and returned by the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class WiredConnection {
  companion object Fields {
    private val metadata: ObjectType = ObjectType.Builder("NGPFriendship_FriendshipAlreadyExistsError").build()

    /**
     * Type metadata
     */
    fun diff(): ObjectType = metadata
  }
}
