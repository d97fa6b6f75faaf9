/*
 * Input wrapper for continue-watching treatment capabilities. Its single base field defaults to
 * Optional.Absent, which leaves it out of the request entirely.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesInput

data class PinotCapabilitiesContinueWatchingEntityTreatmentInput(
  val base: Optional<CapabilitiesInput> = Optional.Absent
)
