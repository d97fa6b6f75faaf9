/*
 * Has the same shape as the post-play teaser input: an optional base of the type aliased as
 * addEnumArrayToJson and an optional EngagementType named capabilitiesByButton. Both default to
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

public data class PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  override fun toString(): String =
      "PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
