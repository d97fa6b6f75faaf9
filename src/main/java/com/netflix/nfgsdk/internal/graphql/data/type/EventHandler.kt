/*
 * Builds an object type descriptor implementing two interfaces, one from AppStateType.getMetric()
 * and one from TrackableType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class EventHandler {
  public companion object {
    public val navigateToFriends: ObjectType = ObjectType.Builder("PinotNavigateToFriendsAction")
        .interfaces(listOf(AppStateType.getMetric(),
    TrackableType.type))
        .build()
  }
}
