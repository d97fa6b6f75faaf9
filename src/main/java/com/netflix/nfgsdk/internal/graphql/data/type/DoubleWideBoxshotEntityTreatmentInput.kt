/*
 * Input object holding one optional base capabilities value, Absent unless a caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseCapabilitiesInput

/**
 * The type argument is non-null, so base can only be Absent or Present with a real value.
 */
public data class DoubleWideBoxshotEntityTreatmentInput(
  public val base: Optional<BaseCapabilitiesInput> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput(base=$base)"
}
