/*
 * Input wrapper with one optional base field, compared, hashed and printed only through that
 * Optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseInput

/**
 * Unlike the other wrappers here, base is typed non-null, so it can be Absent or Present with a
 * value but never Present(null).
 */
public class CpuFrequencyMetrics(
  public val `base`: Optional<BaseInput> = Optional.Absent,
) {
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuFrequencyMetrics) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String =
      "AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput(base=$base)"
}
