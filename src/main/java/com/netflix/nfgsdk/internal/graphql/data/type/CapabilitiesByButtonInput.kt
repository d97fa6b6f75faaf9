/*
 * Wraps two optional GraphQL input fields: a base capabilities input and an engagement type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseCapabilitiesInput

/**
 * Both fields take nullable values, so Optional.Absent leaves a field out, while
 * Optional.Present(null) sends an explicit null.
 */
public data class CapabilitiesByButtonInput(
  public val base: Optional<BaseCapabilitiesInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
