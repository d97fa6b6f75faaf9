/*
 * Builds the PinotNavigateToDisplayPageAction object type with three interfaces. The first comes
 * from calling AppStateType.getMetric(), not from a type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToDisplayPageAction {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotNavigateToDisplayPageAction").interfaces(listOf(AppStateType.getMetric(),
        TrackableType.type, SubmitStatRecordResult.type)).build()
  }
}
