/*
 * Holds an input object with one optional NetflixGames base field, which is omitted while it stays
 * Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ClLogger (
  val base: Optional<NetflixGames?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesSuggestionsSectionTreatmentInput(base=" + base + ")"
}
