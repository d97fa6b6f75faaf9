/*
 * Declares a GraphQL object type descriptor without interfaces, held as a companion constant
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementSelected() {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPPlayer_GuestPlayerIsRegisteredMember").build()
  }
}
