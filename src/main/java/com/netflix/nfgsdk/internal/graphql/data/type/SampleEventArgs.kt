/*
 * Holds the descriptor of the GraphQL object type "NGPAchievement_UnknownAchievementError", which
 * declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SampleEventArgs {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_UnknownAchievementError").build()
  }
}
