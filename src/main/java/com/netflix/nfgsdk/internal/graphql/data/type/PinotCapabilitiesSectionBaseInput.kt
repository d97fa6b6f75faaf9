/*
 * Input holder wrapping an optional section treatment input, imported under an alias and absent
 * unless supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionTreatmentInput as TransferType

data class PinotCapabilitiesSectionBaseInput(
	val capabilitiesBySectionTreatment: Optional<TransferType?> = Optional.Absent,
)
