/*
 * Holds a single optional NetflixGames value named base, which is absent unless set, as the input
 * for a standard channel section treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesStandardChannelSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  override fun toString(): String =
      "PinotCapabilitiesStandardChannelSectionTreatmentInput(base=$base)"
}
