/*
 * Input holder whose one field, base, defaults to Optional.Absent and is left out of the request
 * unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as PinotMobileAppEntityBaseInput

data class PinotCapabilitiesRankedAppIconEntityTreatmentInput(
	val base: Optional<PinotMobileAppEntityBaseInput?> = Optional.Absent,
)
