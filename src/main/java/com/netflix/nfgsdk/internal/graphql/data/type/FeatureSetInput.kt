package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input FeatureSetInput, written from its adapter (`type/adapter/FeatureSetInput_InputAdapter`): only `base`, a section
 * treatment's base capabilities (`PinotCapabilitiesSectionTreatmentBaseInput`, here
 * [NetflixGames], written by `type/d/Device`), as its siblings the `{base}` treatment inputs have.
 * Absent leaves base out of the request; Present(null) sends an explicit null.
 */
data class FeatureSetInput(
  val base: Optional<NetflixGames?> = Optional.Absent,
)
