/*
 * Has a single optional base field. It is nullable, so Present(null) is allowed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CREX_PinotCapabilitiesOptInSectionTreatmentInput(
  val base: Optional<NetflixGames?> = Optional.Absent
)
