/*
 * Holds one optional, nullable entity-treatment base as an input value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as TreatmentValue

/**
 * The nullable type argument lets Present(null) be told apart from Absent, which separates an
 * explicit null from an omitted field.
 */
data class ErrorCodes(
  val value: Optional<TreatmentValue?>
) {
  /**
   * Without arguments, value starts as Optional.Absent.
   */
  constructor() : this(Optional.Absent)

  override fun toString(): String = "PinotCapabilitiesTextCardEntityTreatmentInput(base=$value)"
}
