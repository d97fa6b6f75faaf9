/*
 * Holds the schema interface type named PinotAvailabilityEvidenceContainer, built without any
 * supertypes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class OpenView {
  public companion object {
    public val definition: InterfaceType = InterfaceType.Builder("PinotAvailabilityEvidenceContainer").build()
  }
}
