/*
 * Wraps a single optional GraphQL input field, capabilitiesByButton. Its type argument is
 * non-nullable, so the field can be omitted (Absent) but never sent as an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type of AB74220_PinotButtonSectionTreatment
 */
class SystemMetrics(
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SystemMetrics) return false

    // The only field decides equality, so two instances that both leave it Absent are equal.
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int = capabilitiesByButton.hashCode()

  override fun toString() = "AB74220_PinotButtonSectionTreatmentInput(capabilitiesByButton=$capabilitiesByButton)"
}
