/*
 * Wraps an optional, nullable base value as a GraphQL input object, so a caller can omit it, send
 * an explicit null, or send a value, and all three compare unequal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as PinotCapabilitiesEntityBaseInput

class PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // Reusing the wrapper's hash keeps equal instances hashing alike.
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput(base=$base)"
}
