/*
 * Input with two optional parts, a base treatment and per-button capabilities, both defaulting to
 * Absent so unset parts stay omitted; equality and hashing use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as TreatmentBaseInput

class UiEvent(
  val base: Optional<TreatmentBaseInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UiEvent) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    // Two-field fold, hash(base)*31 + hash(capabilitiesByButton), covering exactly the fields
    // equals compares.
    return base.hashCode() * 31 + capabilitiesByButton.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(" +
      "base=$base, " +
      "capabilitiesByButton=$capabilitiesByButton" +
      ")"
  }
}
