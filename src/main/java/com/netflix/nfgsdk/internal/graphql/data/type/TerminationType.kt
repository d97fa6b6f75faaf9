/*
 * Carries one optional base treatment input, where Absent and Present(null) are distinct states;
 * equals, hashCode and toString all read base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as TreatmentBaseInput

/**
 * The no-argument constructor creates an instance whose base is Absent.
 */
class TerminationType(
  val base: Optional<TreatmentBaseInput?>
) {
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TerminationType) return false
    // Equality delegates to Optional, so Absent and Present(null) compare unequal and usually hash
    // differently.
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(" +
      "base=$base" +
      ")"
  }
}
