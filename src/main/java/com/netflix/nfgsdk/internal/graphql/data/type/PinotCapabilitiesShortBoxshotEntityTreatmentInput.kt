package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent omits base from the request, unlike Present(null).
 */
data class PinotCapabilitiesShortBoxshotEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseCapabilitiesInput?> = Optional.Absent
)
