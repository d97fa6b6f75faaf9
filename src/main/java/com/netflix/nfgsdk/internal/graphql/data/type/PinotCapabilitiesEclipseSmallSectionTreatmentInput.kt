/*
 * Holds an optional, nullable games value for a GraphQL input object; equality and hashing compare
 * only that wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEclipseSmallSectionTreatmentInput(
  val games: Optional<NetflixGames?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEclipseSmallSectionTreatmentInput) return false
    if (games != other.games) return false
    return true
  }

  override fun hashCode(): Int {
    // Equal objects share the games wrapper, so its hash suffices.
    return games.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesEclipseSmallSectionTreatmentInput(base=$games)"
}
