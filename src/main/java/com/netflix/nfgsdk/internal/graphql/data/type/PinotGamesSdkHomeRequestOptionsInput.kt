package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input PinotGamesSdkHomeRequestOptionsInput (options of pinotGamesSdkHomePage), with the fields its
 * adapter `d.AppHeartbeat` writes.
 */
data class PinotGamesSdkHomeRequestOptionsInput(
  val pageCapabilities: Optional<PinotCapabilitiesGamesSdkHomePageInput?> = Optional.Absent,
  val path: String,
)
