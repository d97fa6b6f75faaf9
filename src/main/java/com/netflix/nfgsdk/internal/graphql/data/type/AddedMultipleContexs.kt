/*
 * Declares a GraphQL object type descriptor with no interfaces, held as a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AddedMultipleContexs() {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPFriendship_InvitationNotFoundError").build()
  }
}
