/*
 * Holds a GraphQL input object with two optional fields and gives it value equality: two instances
 * match only when both base and capabilitiesByButton match, and each field defaults to
 * Optional.Absent, meaning it is left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

class Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Hashing depends on field order: base hashing to 7 and capabilitiesByButton hashing to 3 give
    // (0*31+7)*31+3 = 220.
    result = result*31 + base.hashCode()
    result = result*31 + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
