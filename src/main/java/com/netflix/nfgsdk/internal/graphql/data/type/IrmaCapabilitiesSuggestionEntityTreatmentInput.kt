package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input IrmaCapabilitiesSuggestionEntityTreatmentInput: a field of PinotCapabilitiesByEntityTreatmentInput; it holds the
 * base entity-treatment capabilities as the other entity-treatment inputs do.
 */
data class IrmaCapabilitiesSuggestionEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
)
