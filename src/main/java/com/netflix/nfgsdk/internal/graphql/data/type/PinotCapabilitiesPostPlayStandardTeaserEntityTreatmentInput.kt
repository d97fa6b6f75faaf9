/*
 * Carries the optional base and capabilitiesByButton fields of a post-play standard teaser
 * treatment input. The base field has type PinotCapabilitiesEntityTreatmentBaseInput, imported
 * under the alias addEnumArrayToJson, and both fields default to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

public data class PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  override fun toString(): String =
      "PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
