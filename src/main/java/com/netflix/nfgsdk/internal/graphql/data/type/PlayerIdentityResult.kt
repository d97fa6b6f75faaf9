/*
 * Input holder with two optional fields, base and canHandleActions; each defaults to Absent,
 * meaning not supplied, which Apollo keeps distinct from Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

data class PlayerIdentityResult(
  val base: Optional<CapabilitiesBaseInput?> = Optional.Absent,
  val canHandleActions: Optional<List<ValidateInput>?> = Optional.Absent
)
