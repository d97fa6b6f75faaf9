/*
 * Models a GraphQL input object with one optional field, base, which defaults to Absent and is
 * then left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  public override fun toString(): String =
      "PinotCapabilitiesSmallSectionTreatmentInput(base=${base})"
}
