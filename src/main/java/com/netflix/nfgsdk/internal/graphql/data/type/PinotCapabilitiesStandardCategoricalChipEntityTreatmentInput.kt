/*
 * Input holder with two optional fields; leaving either as Optional.Absent omits it, while
 * Optional.Present(null) sends an explicit null for that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as PinotMobileAppEntityBaseInput

data class PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(
	val base: Optional<PinotMobileAppEntityBaseInput?> = Optional.Absent,
	val capabilitiesBySection: Optional<ParentalGateResult?> = Optional.Absent,
)
