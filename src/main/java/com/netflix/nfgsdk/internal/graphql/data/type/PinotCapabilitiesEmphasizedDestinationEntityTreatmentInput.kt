/*
 * Holds two optional, non-nullable fields, base and engagement, of a GraphQL input object; both
 * default to Absent, so either can be left out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as PinotCapabilitiesEntityBaseInput

class PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityBaseInput> = Optional.Absent,
  val engagement: Optional<EngagementType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput) return false
    if (base != other.base) return false
    if (engagement != other.engagement) return false
    return true
  }

  override fun hashCode(): Int {
    // Since equals checks both fields, the hash folds in both: 31 times the base hash plus the
    // engagement hash, wrapping on Int overflow.
    var result = base.hashCode()
    result = 31 * result + engagement.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$engagement)"
}
