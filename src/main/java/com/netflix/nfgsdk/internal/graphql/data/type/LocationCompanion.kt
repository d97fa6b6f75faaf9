/*
 * Holds one companion-held Apollo InterfaceType for PinotPageTrackingInfo, built with no further
 * configuration.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class LocationCompanion {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PinotPageTrackingInfo").build()
  }
}
