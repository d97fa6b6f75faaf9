/*
 * GraphQL input holding one optional NetflixGames value, omitted through Optional.Absent unless
 * the caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput(
  val diff: Optional<NetflixGames> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput(base=$diff)"
}
