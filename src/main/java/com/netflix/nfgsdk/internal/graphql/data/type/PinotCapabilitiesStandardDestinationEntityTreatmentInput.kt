/*
 * Models a GraphQL input object with two independent optional fields that each default to
 * Optional.Absent, so a caller sets only the ones it needs, and data class equality compares both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

data class PinotCapabilitiesStandardDestinationEntityTreatmentInput(
  public val base: Optional<CapabilitiesBaseInput> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  public override fun toString(): String =
      "PinotCapabilitiesStandardDestinationEntityTreatmentInput(base=${base}, capabilitiesByButton=${capabilitiesByButton})"
}
