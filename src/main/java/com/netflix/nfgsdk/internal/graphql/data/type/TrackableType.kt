/*
 * Provides the InterfaceType descriptor that object types list among their interfaces, as
 * NavigateToMyListTabActionType does.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class TrackableType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PinotTrackable").build()
  }
}
