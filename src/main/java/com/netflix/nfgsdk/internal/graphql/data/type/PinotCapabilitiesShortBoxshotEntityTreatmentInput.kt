/*
 * Input value whose optional base uses the aliased entity-treatment base input; the
 * Optional.Absent default leaves it unset, unlike Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseCapabilitiesInput

data class PinotCapabilitiesShortBoxshotEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseCapabilitiesInput?> = Optional.Absent
)
