/*
 * Input object that pairs a base capabilities input with per-button capabilities. Both fields
 * default to Optional.Absent, so a bare constructor call sends neither field, while
 * Optional.Present(null) would send an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType as CapabilitiesByButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesInput

data class PinotCapabilitiesStandardCardEntityTreatmentInput(
  val base: Optional<CapabilitiesInput> = Optional.Absent,
  val capabilitiesByButton: Optional<CapabilitiesByButtonInput> = Optional.Absent
)
