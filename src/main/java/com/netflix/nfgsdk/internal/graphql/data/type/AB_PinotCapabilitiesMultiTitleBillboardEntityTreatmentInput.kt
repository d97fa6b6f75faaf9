/*
 * Holds GraphQL input for a multi-title billboard treatment. Both fields default to
 * Optional.Absent, so an unset field can be told apart from an explicit Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

public data class AB_PinotCapabilitiesMultiTitleBillboardEntityTreatmentInput(
  public val base: Optional<CapabilitiesBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
