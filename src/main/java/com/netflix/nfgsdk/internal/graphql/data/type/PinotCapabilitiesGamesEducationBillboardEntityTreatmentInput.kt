/*
 * Apollo input with two independent Optional fields, base and capabilitiesByButton. Each can be
 * Absent, Present with a value, or Present with null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentCapabilitiesInput

data class PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(
    val base: Optional<EntityTreatmentCapabilitiesInput?>,
    val capabilitiesByButton: Optional<EngagementType?>
) {
    /**
     * Starts with both fields Absent, so an instance built this way sends neither field; copy(...)
     * sets one or both.
     */
    constructor() : this(Optional.Absent, Optional.Absent)

    override fun toString(): String {
        return "PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(" +
                "base=$base, " +
                "capabilitiesByButton=$capabilitiesByButton" +
                ")"
    }
}
