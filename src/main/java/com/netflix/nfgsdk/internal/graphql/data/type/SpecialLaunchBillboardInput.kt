/*
 * Models an input object whose base and capabilitiesByButton fields default to Optional.Absent,
 * separating unset from null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseEntityTreatmentInput

data class SpecialLaunchBillboardInput(
  val base: Optional<BaseEntityTreatmentInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  /**
   * Output carries the schema input name rather than the Kotlin class name.
   */
  override fun toString(): String =
    "PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
