/*
 * Carries two optional GraphQL input fields, base and capabilitiesByButton, each Absent unless
 * given. Value equality, hashing and the printed form all depend only on these two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

/**
 * Input type of
 * Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatment
 */
class Sysconf(
  val base: Optional<CapabilitiesBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Sysconf) return false

    if (base != other.base) return false
    // The check is field by field in declaration order. Omitted and explicitly null values differ,
    // since Absent is not Present(null).
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  /**
   * The result is base's hash times 31 plus capabilitiesByButton's hash: hashes 3 and 4 give 97.
   * Equal instances therefore always hash alike.
   */
  override fun hashCode(): Int = base.hashCode() * 31 + capabilitiesByButton.hashCode()

  override fun toString() =
      "Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
