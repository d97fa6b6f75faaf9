/*
 * Wraps one optional base input for a GraphQL input object. Equality, hashing and the string form
 * all depend only on base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as HorizontalArtworkBaseInput

/**
 * The no-argument constructor holds Optional.Absent for base.
 */
class IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(
  val base: Optional<HorizontalArtworkBaseInput>,
) {
  constructor() : this(Optional.Absent)

  /**
   * Two instances are equal when their base Optionals are equal, so two Absent instances compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Agrees with equals, because only base is hashed.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(base=$base)"
  }
}
