/*
 * Wraps a single optional value, absent by default, as a GraphQL input object whose equality, hash
 * and string form depend on that value alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.absent()
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  /**
   * Reusing the field's hash keeps hashCode consistent with equals(), which compares only base.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput(base=${base})"
}
