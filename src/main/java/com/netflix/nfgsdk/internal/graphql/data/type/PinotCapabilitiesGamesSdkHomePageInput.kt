package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPageBaseInput as EndSessionInput

/**
 * Input with an optional base value
 */
data class PinotCapabilitiesGamesSdkHomePageInput(
  val base: Optional<EndSessionInput?> = Optional.Absent
)
