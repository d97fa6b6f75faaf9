/*
 * Describes a GraphQL object type by its schema name only, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_InvitedPlayerNotFoundError {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPFriendship_InvitedPlayerNotFoundError").build()
  }
}
