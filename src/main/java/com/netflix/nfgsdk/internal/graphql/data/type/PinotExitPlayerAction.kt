package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Schema type of the GraphQL object PinotExitPlayerAction
class PinotExitPlayerAction {
  companion object {
    /**
     * The listed interfaces let fragments on AppStateType or PresentationState match this action.
     */
    val type: ObjectType = ObjectType.Builder("PinotExitPlayerAction")
        .interfaces(listOf(AppStateType.getMetric(), TrackableType.type)).build()
  }
}
