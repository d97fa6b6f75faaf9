/*
 * Wraps one optional NetflixGames value as an input that may stay unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class DiscoveryRepo(
  val metric: Optional<NetflixGames>
) {
  /**
   * Creates it with metric Absent.
   */
  constructor() : this(Optional.Absent)

  /**
   * The field metric prints as base.
   */
  override fun toString(): String = "PinotCapabilitiesTrailersSectionTreatmentInput(base=$metric)"
}
