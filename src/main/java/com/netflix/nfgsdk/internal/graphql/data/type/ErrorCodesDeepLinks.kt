package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseInput

/**
 * Private constructor, so instances cannot be created directly from outside this class.
 */
data class ErrorCodesDeepLinks private constructor(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(base=$base)"

}
