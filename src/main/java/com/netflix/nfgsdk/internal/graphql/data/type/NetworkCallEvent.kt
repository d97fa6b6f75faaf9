/*
 * Provides a GraphQL object type descriptor with no declared interfaces, kept in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetworkCallEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_Locked").build()
  }
}
