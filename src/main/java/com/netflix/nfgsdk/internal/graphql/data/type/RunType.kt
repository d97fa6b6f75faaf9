/*
 * Input object for "PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput" with a
 * single optional base field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

/**
 * Optional.Absent by default, so the field is omitted from the request rather than sent as null.
 */
data class RunType(
  val base: Optional<CapabilitiesBaseInput> = Optional.Absent
) {
  /**
   * Prints the schema input name instead of RunType.
   */
  override fun toString(): String = "PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput(base=$base)"
}
