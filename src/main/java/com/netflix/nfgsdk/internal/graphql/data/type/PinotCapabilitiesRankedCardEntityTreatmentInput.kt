/*
 * Has two optional input fields, both defaulting to Absent. Neither type is nullable, so any
 * present value must be non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseEntityTreatmentInput

data class PinotCapabilitiesRankedCardEntityTreatmentInput(
  val base: Optional<BaseEntityTreatmentInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
)
