/*
 * Models a GraphQL input object whose single field, base, defaults to Optional.Absent, so callers
 * can build it with no arguments and the field is omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

data class PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(
  public val base: Optional<CapabilitiesBaseInput> = Optional.Absent,
) {
  public override fun toString(): String =
      "PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(base=${base})"
}
