/*
 * Defines the interface-free Apollo object type "NGPFriendship_AcceptInvitationError"; both type()
 * and the type property return the single shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UserInput {
  companion object TypeRef {
    private val typeDefinition: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationError").build()

    fun type(): ObjectType = typeDefinition
    val type: ObjectType get() = typeDefinition
  }
}
