/*
 * Input value carrying an optional base of the aliased PinotCapabilitiesEntityTreatmentBaseInput
 * type, which defaults to Optional.Absent and so counts as not set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseCapabilitiesInput

data class PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseCapabilitiesInput?> = Optional.Absent
)
