/*
 * Carries one optional NetflixGames value as the base of a GraphQL input, unset by default through
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class DetailsTabSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  override fun toString(): String = "AB71816_PinotCapabilitiesDetailsTabSectionTreatmentInput(base=$base)"
}
