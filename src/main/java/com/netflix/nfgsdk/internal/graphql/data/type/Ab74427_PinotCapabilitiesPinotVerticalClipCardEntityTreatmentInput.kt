/*
 * Carries two independent optional input fields, each defaulting to Absent, so callers set only
 * what they need.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseEntityTreatmentInput

/**
 * Neither wrapped type is nullable, so a present value must be non-null.
 */
data class Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(
  val base: Optional<BaseEntityTreatmentInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
)
