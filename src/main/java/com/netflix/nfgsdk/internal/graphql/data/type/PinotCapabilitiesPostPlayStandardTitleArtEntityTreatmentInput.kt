package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentCapabilitiesInput

data class PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(
    val base: Optional<EntityTreatmentCapabilitiesInput?>
) {
    /**
     * This constructor leaves base as Optional.Absent, which is distinct from an explicit
     * null.
     */
    constructor() : this(Optional.Absent)

    override fun toString(): String {
        return "PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(" +
                "base=$base" +
                ")"
    }
}
