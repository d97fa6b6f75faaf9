/*
 * Has a single optional base input, imported under an alias. The type is non-nullable inside
 * Optional, so a present value cannot be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseEntityTreatmentInput

data class PinotCapabilitiesRankedBoxshotEntityTreatmentInput(
  val base: Optional<BaseEntityTreatmentInput> = Optional.Absent
)
