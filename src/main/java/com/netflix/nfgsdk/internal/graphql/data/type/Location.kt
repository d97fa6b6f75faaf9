/*
 * Holds one companion-held Apollo ObjectType for PinotNavigateToNetflixAppAction, implementing the
 * interfaces from AppStateType.getMetric() and TrackableType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Location {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToNetflixAppAction")
        .interfaces(listOf(AppStateType.getMetric(), TrackableType.type)).build()
  }
}
