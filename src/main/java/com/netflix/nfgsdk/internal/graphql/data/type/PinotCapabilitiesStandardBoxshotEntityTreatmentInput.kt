package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input PinotCapabilitiesStandardBoxshotEntityTreatmentInput: a field of PinotCapabilitiesByEntityTreatmentInput; it holds the
 * base entity-treatment capabilities as the other entity-treatment inputs do.
 */
data class PinotCapabilitiesStandardBoxshotEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
)
