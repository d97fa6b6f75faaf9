/*
 * Two-field input object in which base and capabilitiesByButton both default to Optional.Absent.
 * equals checks the fields in order and returns false at the first mismatch.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

class PinotCapabilitiesReminderBillboardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesReminderBillboardEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Starts at 0 and folds in each field with factor 31, so base hashing to 5 and
    // capabilitiesByButton hashing to 0 give 155.
    result = result*31 + base.hashCode()
    result = result*31 + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesReminderBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
