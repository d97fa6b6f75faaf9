package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class DiscoveryRepo private constructor(
  val metric: Optional<NetflixGames>
) {
  /**
   * The primary constructor is private, so this creates it with metric Absent.
   */
  constructor() : this(Optional.Absent)

  override fun toString(): String = "PinotCapabilitiesTrailersSectionTreatmentInput(base=$metric)"
}
