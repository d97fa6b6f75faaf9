/*
 * Builds this GraphQL object type's descriptor, declaring the interfaces returned by
 * AppStateType.getMetric() and held in TrackableType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAchievementsAction {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToAchievementsAction").
        interfaces(listOf(AppStateType.getMetric(), TrackableType.type)).
        build()
  }
}
