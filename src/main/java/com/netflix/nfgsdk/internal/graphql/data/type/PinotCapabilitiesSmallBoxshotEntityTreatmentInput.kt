/*
 * Wraps one optional value for a GraphQL input object, and compares, hashes and prints instances
 * through that value only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentCapabilitiesInput

data class PinotCapabilitiesSmallBoxshotEntityTreatmentInput(
  val base: Optional<EntityTreatmentCapabilitiesInput?> = Optional.absent()
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotCapabilitiesSmallBoxshotEntityTreatmentInput) {
      return false
    }
    // Because the type argument is nullable, base can be present while holding null; that state
    // differs from an absent base and fails this check.
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesSmallBoxshotEntityTreatmentInput(base=${base})"
}
