/*
 * Input object with one optional NetflixGames metric, defaulting to Optional.Absent so the field
 * counts as unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class NetflixGamesMetricInput(
  public val metric: Optional<NetflixGames> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesKidsFavoritesSectionTreatmentInput(base=$metric)"
}
