/*
 * Input object wrapping one optional base capabilities value, Absent by default. Because it is a
 * data class, two instances with equal base compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseCapabilitiesInput

public data class ShortSynopsisBoxshotEntityTreatmentInput(
  public val base: Optional<BaseCapabilitiesInput> = Optional.Absent,
) {
  override fun toString(): String = "Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(base=$base)"
}
