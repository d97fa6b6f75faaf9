/*
 * Uses the same interface pair as the achievements action: this object type descriptor lists
 * AppStateType.getMetric() and TrackableType.type as its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToDeepLinkInsideAppAction {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToDeepLinkInsideAppAction").
        interfaces(listOf(
        AppStateType.getMetric(),
        TrackableType.type
    )).
        build()
  }
}
