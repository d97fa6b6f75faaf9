/*
 * Wraps one optional entity treatment base input as a data class, so equality and copy follow the
 * base field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseInput

/**
 * base defaults to Absent.
 */
data class ErrorCodesDeepLinks(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(base=$base)"

}
