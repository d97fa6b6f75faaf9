/*
 * Declares the Apollo object descriptor "PinotMessagingNavigateToHomepageAction", implementing the
 * interface from AppStateType.getMetric() plus TrackableType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProgressCheckpointComplete {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotMessagingNavigateToHomepageAction").interfaces(listOf(AppStateType.getMetric(),
        TrackableType.type)).build()
  }
}
