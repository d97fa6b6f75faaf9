/*
 * Input object for "PinotCapabilitiesPostPlayActionTitleArtEntityTreatmentInput" with two
 * independent optional fields; each Absent field is left out of the serialized request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

data class ServerElementSectionData(
  val base: Optional<CapabilitiesBaseInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  /**
   * Lists base then capabilitiesByButton under the schema input name, not the Kotlin class name.
   */
  override fun toString(): String = "PinotCapabilitiesPostPlayActionTitleArtEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
