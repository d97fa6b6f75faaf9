/*
 * Input holder with one optional base field; Absent means not supplied, which Apollo keeps
 * distinct from Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

data class PlatformLocalLogger(
  val base: Optional<CapabilitiesBaseInput?> = Optional.Absent
)
