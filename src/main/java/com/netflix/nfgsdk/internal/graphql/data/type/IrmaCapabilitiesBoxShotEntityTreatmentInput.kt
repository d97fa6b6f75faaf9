/*
 * Carries one optional field for a GraphQL input object, and base defaults to Optional.Absent,
 * which leaves the field out of the request entirely rather than sending a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

data class IrmaCapabilitiesBoxShotEntityTreatmentInput(
  public val base: Optional<CapabilitiesBaseInput> = Optional.Absent,
) {
  public override fun toString(): String = "IrmaCapabilitiesBoxShotEntityTreatmentInput(base=${base})"
}
