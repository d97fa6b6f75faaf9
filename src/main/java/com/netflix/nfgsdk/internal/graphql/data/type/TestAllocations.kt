/*
 * Builds one interface-free Apollo object type, "NGPFriendship_AcceptInvitationSuccess"; the
 * type() function and the type property both return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TestAllocations {
  companion object TypeRef {
    private val typeDefinition: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess").build()

    fun type(): ObjectType = typeDefinition
    val type: ObjectType get() = typeDefinition
  }
}
