/*
 * Input wrapper with one optional base field; equals, hashCode and toString all go through that
 * Optional, so Absent and Present(null) count as different values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseInput

public class ContextListener(
  public val `base`: Optional<BaseInput?> = Optional.Absent,
) {
  /**
   * Leaves base Absent, so the field is left out of the input rather than sent as an explicit
   * null.
   */
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContextListener) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String =
      "PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput(base=$base)"
}
