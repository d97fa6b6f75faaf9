/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type from its name and two
 * interfaces, one of them obtained by calling AppStateType.getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStartGameAction {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "PinotStartGameAction")
        .interfaces(
            listOf(
                AppStateType.getMetric(),
            TrackableType.type
            )
    ).build()
  }
}
