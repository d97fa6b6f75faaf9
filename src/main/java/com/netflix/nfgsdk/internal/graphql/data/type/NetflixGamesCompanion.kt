/*
 * Holds three optional GraphQL input fields, a base treatment, a per-button value and a button
 * cap, each defaulting to Optional.Absent so that unset stays distinct from null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseInput

data class NetflixGamesCompanion(
    val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
    val maxTotalButtons: Optional<Int?> = Optional.Absent
) {
  override 
  fun toString(): String = "PinotCapabilitiesStandardEducationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton, maxTotalButtons=$maxTotalButtons)"
}
