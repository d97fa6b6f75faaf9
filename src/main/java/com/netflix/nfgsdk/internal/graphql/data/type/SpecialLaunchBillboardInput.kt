package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Absent, so an instance built with no arguments sends neither field.
 */
data class SpecialLaunchBillboardInput(
  val base: Optional<BaseEntityTreatmentInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
