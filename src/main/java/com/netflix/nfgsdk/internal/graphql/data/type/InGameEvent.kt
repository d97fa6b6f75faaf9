/*
 * Declares the object type "PinotMessagingNavigateToCollectionAction" as implementing two
 * interfaces, one from AppStateType.getMetric() and one from TrackableType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class InGameEvent {
  public companion object set {
    @get:JvmName("diff")
    public val diff: ObjectType = ObjectType.Builder(
      "PinotMessagingNavigateToCollectionAction")
      .interfaces(listOf(
        AppStateType.getMetric(),
        TrackableType.type))
        .build()
  }
}
