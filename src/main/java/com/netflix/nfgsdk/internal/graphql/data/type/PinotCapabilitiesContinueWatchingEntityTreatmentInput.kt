package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent base is left out of the serialized input entirely, whereas Present(null) would send an
 * explicit null.
 */
data class PinotCapabilitiesContinueWatchingEntityTreatmentInput(
  val base: Optional<CapabilitiesInput> = Optional.Absent
)
