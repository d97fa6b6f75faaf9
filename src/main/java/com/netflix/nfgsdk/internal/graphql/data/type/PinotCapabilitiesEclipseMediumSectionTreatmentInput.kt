/*
 * Holds an optional, nullable games value for a GraphQL input object, with equality and hashing
 * taken from that one wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEclipseMediumSectionTreatmentInput(
  val games: Optional<NetflixGames?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEclipseMediumSectionTreatmentInput) return false
    if (games != other.games) return false
    return true
  }

  override fun hashCode(): Int {
    // Matching equals, the hash is just that of the games wrapper.
    return games.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesEclipseMediumSectionTreatmentInput(base=$games)"
}
