/*
 * Declares a GraphQL object type descriptor with no interfaces, kept in a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventStart() {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ClaimGuestError").build()
  }
}
