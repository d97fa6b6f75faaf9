/*
 * Holds a GraphQL object type that implements no interfaces. It is built once and returned by
 * putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DebugEvent {
  companion object diff {
    private val putMetric: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationError").build()

    fun putMetric(): ObjectType = putMetric
  }
}
