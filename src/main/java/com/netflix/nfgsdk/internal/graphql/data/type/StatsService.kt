/*
 * Holds two optional GraphQL input fields, base and capabilitiesByButton, each defaulting to
 * Absent. Instances are compared, hashed and printed by these two values alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

/**
 * Input type of PinotCapabilitiesAwardsBillboardEntityTreatment
 */
class StatsService(
  val base: Optional<CapabilitiesBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatsService) return false

    if (base != other.base) return false
    // Both fields must match for equality, and an Absent field never equals a Present one, even
    // Present(null).
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  /**
   * Multiplying by 31 keeps field order significant: if base hashes to 2 and capabilitiesByButton
   * to 5, the result is 2*31+5 = 67, while the swap gives 157. Overflow wraps silently.
   */
  override fun hashCode(): Int = base.hashCode() * 31 + capabilitiesByButton.hashCode()

  override fun toString() =
      "PinotCapabilitiesAwardsBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
