/*
 * GraphQL input with one optional NetflixGames field, left out of the request unless the caller
 * sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput(
  val getMetric: Optional<NetflixGames> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput(base=$getMetric)"
}
