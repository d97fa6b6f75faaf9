/*
 * Holds a GraphQL input object whose fields default to Optional.Absent, so they are left out
 * unless set, while Optional.Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as PinotMobileAppEntityBaseInput

data class Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(
	val base: Optional<PinotMobileAppEntityBaseInput?> = Optional.Absent,
	val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
