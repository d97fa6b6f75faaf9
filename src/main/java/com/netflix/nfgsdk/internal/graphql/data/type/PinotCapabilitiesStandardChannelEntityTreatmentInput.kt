package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Defaults to Absent, so an unset base is omitted from the request rather than sent as null.
 */
data class PinotCapabilitiesStandardChannelEntityTreatmentInput(
  val base: Optional<CapabilitiesInput> = Optional.Absent
)
