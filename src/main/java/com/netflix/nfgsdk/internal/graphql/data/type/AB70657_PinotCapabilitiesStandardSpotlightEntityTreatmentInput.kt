/*
 * Holds two optional values for a GraphQL input object, each absent by default so a caller sets
 * only what it needs; equality, hashing and the string form all use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentCapabilitiesInput

data class AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput(
  val base: Optional<EntityTreatmentCapabilitiesInput> = Optional.absent(),
  val capabilitiesByButton: Optional<EngagementType> = Optional.absent()
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput) {
      return false
    }
    if (base != other.base) {
      return false
    }
    if (capabilitiesByButton != other.capabilitiesByButton) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Mixes both field hashes with multiplier 31, which matches equals(), since equals() requires
    // both fields to be equal.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput(base=${base}," +
        " capabilitiesByButton=${capabilitiesByButton})"
}
