package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input PinotCapabilitiesTallPanelSectionTreatmentInput: a field of PinotCapabilitiesBySectionTreatmentInput; it holds the
 * base section-treatment capabilities as the other section-treatment inputs do.
 */
data class PinotCapabilitiesTallPanelSectionTreatmentInput(
  val base: Optional<NetflixGames?> = Optional.Absent,
)
