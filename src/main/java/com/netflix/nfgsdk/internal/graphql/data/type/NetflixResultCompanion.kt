/*
 * Nests a NetflixGames value as its base and adds an optional list; both default to
 * Optional.Absent, and the list itself may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixResultCompanion(
    val base: Optional<NetflixGames?> = Optional.Absent,
    val canHandleBackgroundKinds: Optional<List<AchievementMetadata>?> = Optional.Absent
) {
  override 
  fun toString(): String = "PinotCapabilitiesStandardSectionTreatmentInput(base=$base, canHandleBackgroundKinds=$canHandleBackgroundKinds)"
}
