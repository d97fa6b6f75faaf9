/*
 * Describes the object type "PinotApplyDeltaAction", implementing two interfaces; one comes from
 * AppStateType.getMetric() rather than a type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SelectProfileCommand {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotApplyDeltaAction")
        .interfaces(listOf(
            AppStateType.getMetric(),
            TrackableType.type
        )).build()
  }
}
