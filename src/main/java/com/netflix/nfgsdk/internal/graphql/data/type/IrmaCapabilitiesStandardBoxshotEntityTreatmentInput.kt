/*
 * Input value with one optional base field; its Optional.Absent default means Apollo treats it as
 * not set, distinct from Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseCapabilitiesInput

data class IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseCapabilitiesInput?> = Optional.Absent
)
