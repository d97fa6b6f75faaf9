/*
 * Holds GraphQL input for a pre-launch billboard treatment. Each of its three fields starts as
 * Optional.Absent, so only fields the caller sets are sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

public data class PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(
  public val base: Optional<CapabilitiesBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
  public val canHandleClientSideTransitionsForLiveEvents: Optional<Boolean?> = Optional.Absent,
)
