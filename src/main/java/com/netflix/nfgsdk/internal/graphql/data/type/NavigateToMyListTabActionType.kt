/*
 * Builds the descriptor for a navigation action object that implements two interfaces, one taken
 * from an AppStateType.getMetric() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NavigateToMyListTabActionType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotNavigateToMyListTabAction")
      .interfaces(listOf(AppStateType.getMetric(), TrackableType.type)).build()
  }
}
