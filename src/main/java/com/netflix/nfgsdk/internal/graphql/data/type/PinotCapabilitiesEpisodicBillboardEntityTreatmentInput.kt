/*
 * Carries two optional values for a GraphQL input object; both start absent, and the hand-written
 * equals, hashCode and toString each take both fields into account.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentCapabilitiesInput

data class PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(
  val base: Optional<EntityTreatmentCapabilitiesInput> = Optional.absent(),
  val capabilitiesByButton: Optional<EngagementType> = Optional.absent()
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotCapabilitiesEpisodicBillboardEntityTreatmentInput) {
      return false
    }
    if (base != other.base) {
      return false
    }
    // Both fields must match, so an absent field equals only another absent field.
    if (capabilitiesByButton != other.capabilitiesByButton) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Example: with field hashes 3 and 5 the result is 31*3+5 = 98; an Int overflow here simply
    // wraps.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(base=${base}," +
        " capabilitiesByButton=${capabilitiesByButton})"
}
