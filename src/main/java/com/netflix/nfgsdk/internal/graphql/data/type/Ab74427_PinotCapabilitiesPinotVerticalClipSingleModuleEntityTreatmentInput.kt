/*
 * Holds GraphQL input for a vertical clip single-module treatment. Fields left at Optional.Absent
 * are omitted from the input, while Present(null) sends a null value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

public data class Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(
  public val base: Optional<CapabilitiesBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
