package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input FeaturesInput, written from its adapter (`type/adapter/FeaturesInput_InputAdapter`): only `base`, a section
 * treatment's base capabilities (`PinotCapabilitiesSectionTreatmentBaseInput`, here
 * [NetflixGames], written by `type/d/Device`), as its siblings the `{base}` treatment inputs have.
 * Absent leaves base out of the request; Present(null) sends an explicit null.
 */
data class FeaturesInput(
  val base: Optional<NetflixGames?> = Optional.Absent,
)
