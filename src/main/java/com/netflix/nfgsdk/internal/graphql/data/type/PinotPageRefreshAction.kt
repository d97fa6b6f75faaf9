/*
 * Describes the PinotPageRefreshAction object type, which implements two interfaces: the result of
 * AppStateType.getMetric() and TrackableType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPageRefreshAction {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotPageRefreshAction")
        .interfaces(listOf(AppStateType.getMetric(), TrackableType.type)).build()
  }
}
