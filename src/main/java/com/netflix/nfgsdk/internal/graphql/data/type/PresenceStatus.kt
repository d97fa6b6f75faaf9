/*
 * Holds GraphQL input data with two optional fields, both defaulting to Optional.Absent, so a
 * caller can leave a field out entirely or pass Present(null) to send an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as AppIconBillboardBaseInput

/**
 * Input for the PinotCapabilitiesAppIconBillboardEntityTreatment.
 *
 * @param base - base treatment
 * @param capabilitiesByButton - capabilities by button
 */
public data class PresenceStatus(
  public val base: Optional<AppIconBillboardBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  /**
   * This prints the GraphQL input name rather than the Kotlin class name, together with each
   * Optional's own string form.
   */
  override fun toString(): String = buildString {
    append("PinotCapabilitiesAppIconBillboardEntityTreatmentInput(")
    append("base=")
    append(base)
    append(", ")
    append("capabilitiesByButton=")
    append(capabilitiesByButton)
    append(")")
  }
}
