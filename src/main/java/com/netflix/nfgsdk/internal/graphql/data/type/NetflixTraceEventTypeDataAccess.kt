/*
 * Exposes a GraphQL object type descriptor, built once in the companion, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeDataAccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_AchievementLockedError").build()
  }
}
