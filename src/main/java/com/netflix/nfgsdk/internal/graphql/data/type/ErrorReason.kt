/*
 * Carries two optional input fields, an entity treatment base and a capabilitiesByButton value,
 * each defaulting to Optional.Absent so unset fields are left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseInput

data class ErrorReason(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"

}
