/*
 * Input wrapper for standard-channel treatment capabilities. Its one base field stays out of the
 * serialized input unless it is set to Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesInput

data class PinotCapabilitiesStandardChannelEntityTreatmentInput(
  val base: Optional<CapabilitiesInput> = Optional.Absent
)
