/*
 * Wraps a single optional base treatment for a GraphQL input, where leaving it Absent differs from
 * passing Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseInput

data class NetflixResult(
    val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
) {
  override 
  fun toString(): String = "PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(base=$base)"
}
