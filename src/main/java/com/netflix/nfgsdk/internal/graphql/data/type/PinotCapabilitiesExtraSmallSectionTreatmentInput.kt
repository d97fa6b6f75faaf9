/*
 * Holds an optional, nullable games value for a GraphQL input object, comparing and hashing by
 * that single wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesExtraSmallSectionTreatmentInput(
  val games: Optional<NetflixGames?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesExtraSmallSectionTreatmentInput) return false
    if (games != other.games) return false
    return true
  }

  override fun hashCode(): Int {
    // Two instances equal by games yield the same hash here.
    return games.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesExtraSmallSectionTreatmentInput(base=$games)"
}
