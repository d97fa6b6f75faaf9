/*
 * Wraps a single optional base value as a GraphQL input object, with equality, hash and text all
 * taken from that one field; the Absent default lets the field be left out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as PinotCapabilitiesEntityBaseInput

class AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityBaseInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // Equal instances share a base, so reusing its hash keeps hashCode consistent with equals.
    return base.hashCode()
  }

  override fun toString(): String =
      "AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(base=$base)"
}
