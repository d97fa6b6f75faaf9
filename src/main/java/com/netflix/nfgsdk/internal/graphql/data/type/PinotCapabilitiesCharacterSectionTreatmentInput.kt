/*
 * Input value whose only field, base, defaults to Optional.Absent, meaning unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesCharacterSectionTreatmentInput(
  val base: Optional<NetflixGames?> = Optional.Absent
)
