/*
 * Holds two optional GraphQL input fields, a per-entity treatment and a total entity cap; Absent
 * leaves a field unset, unlike Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByEntityTreatmentInput as AlertActionType

data class NetflixGames(
    val capabilitiesByEntityTreatment: Optional<AlertActionType?> = Optional.Absent,
    val maxTotalEntities: Optional<Int?> = Optional.Absent
) {
  override 
  /**
   * The label printed here differs from the Kotlin class name.
   */
  fun toString(): String = "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=$capabilitiesByEntityTreatment, maxTotalEntities=$maxTotalEntities)"
}
