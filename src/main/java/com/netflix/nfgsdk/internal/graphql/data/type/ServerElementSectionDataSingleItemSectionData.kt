/*
 * Holds two optional input fields, each Optional.Absent until a caller supplies a value, so an
 * unset field stays distinct from one explicitly set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

data class ServerElementSectionDataSingleItemSectionData(
  val base: Optional<addEnumArrayToJson> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  /**
   * Builds the text from a fixed label plus both current field values.
   */
  override fun toString(): String =
      """PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput(base=${base}, capabilitiesByButton=${capabilitiesByButton})"""
}
