/*
 * Holds one optional, non-nullable base value for a GraphQL input object; equality, hashing and
 * text come from that single field, and the Absent default keeps it out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as PinotCapabilitiesEntityBaseInput

class PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityBaseInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput) return false
    // Comparing the Optional wrappers means Absent never equals a Present value.
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(base=$base)"
}
