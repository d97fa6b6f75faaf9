/*
 * Wraps one Optional base value as an Apollo input. Its type is
 * PinotCapabilitiesEntityTreatmentBaseInput, renamed by the import alias only within this file.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentCapabilitiesInput

/**
 * The data-class equals compares the Optional wrappers, so an instance with base Absent is not
 * equal to one with Present(null).
 */
data class IrmaCapabilitiesAppIconEntityTreatmentInput(
    val base: Optional<EntityTreatmentCapabilitiesInput?>
) {
    /**
     * The no-argument form leaves base Absent, not present with null.
     */
    constructor() : this(Optional.Absent)

    override fun toString(): String {
        return "IrmaCapabilitiesAppIconEntityTreatmentInput(" +
                "base=$base" +
                ")"
    }
}
