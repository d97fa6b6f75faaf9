package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput: a field of PinotCapabilitiesBySectionTreatmentInput; it holds the
 * base section-treatment capabilities as the other section-treatment inputs do.
 */
data class PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput(
  val base: Optional<NetflixGames?> = Optional.Absent,
)
