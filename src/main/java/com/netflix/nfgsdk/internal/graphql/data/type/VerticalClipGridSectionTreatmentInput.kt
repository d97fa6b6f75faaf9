/*
 * Input object with one optional NetflixGames base field, which stays Absent and so unset unless a
 * caller supplies it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class VerticalClipGridSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  override fun toString(): String = "Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput(base=$base)"
}
