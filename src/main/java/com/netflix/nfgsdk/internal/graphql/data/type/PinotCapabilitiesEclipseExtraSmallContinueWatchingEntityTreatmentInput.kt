/*
 * Wraps one optional, nullable base value as a GraphQL input object; because the type is nullable,
 * Present(null) is allowed and stays distinct from the Absent default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as PinotCapabilitiesEntityBaseInput

class PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput) return false
    // Absent, Present(null) and Present(value) are three unequal states here.
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(base=$base)"
}
