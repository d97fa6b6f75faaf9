/*
 * Input object for "PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput", carrying an optional
 * base capabilities input that is omitted from requests while Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

data class ServerElementEntityData(
  val base: Optional<CapabilitiesBaseInput> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput(base=$base)"
}
