/*
 * Builds its object type once, when the companion initializes, and every getValue call returns
 * that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Holds the GraphQL object type `NGPFriendship_FriendshipNotFoundError`.
 */
class EngagementState {
  companion object {
    /**
     * The builder gets only a name, with no fields or interfaces.
     */
    private val value: ObjectType = ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build()

    fun getValue(): ObjectType = value
  }
}
