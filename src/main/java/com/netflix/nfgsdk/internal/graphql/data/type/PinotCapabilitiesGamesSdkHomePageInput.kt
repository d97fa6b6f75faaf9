package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input with an optional base value
 */
data class PinotCapabilitiesGamesSdkHomePageInput(
  val base: Optional<EndSessionInput?> = Optional.Absent
)
