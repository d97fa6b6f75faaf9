package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentCapabilitiesInput

data class IrmaCapabilitiesAppIconEntityTreatmentInput private constructor(
    val base: Optional<EntityTreatmentCapabilitiesInput?>
) {
    /**
     * Only the no-argument form is public; base is Absent, not present with null.
     */
    constructor() : this(Optional.Absent)

    override fun toString(): String {
        return "IrmaCapabilitiesAppIconEntityTreatmentInput(" +
                "base=$base" +
                ")"
    }
}
