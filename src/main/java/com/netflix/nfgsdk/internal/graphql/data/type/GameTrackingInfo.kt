/*
 * Wraps one optional input field, base, of the aliased PinotCapabilitiesEntityTreatmentBaseInput
 * type in Apollo's Optional, so absent, explicit null and present values stay distinct.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as TrailerWithAppIconBaseInput

/**
 * The no-argument constructor leaves base Absent.
 */
class GameTrackingInfo(val base: Optional<TrailerWithAppIconBaseInput?>) {

    constructor() : this(Optional.Absent)

    /**
     * Two instances are equal exactly when their base wrappers are equal, so two no-argument
     * instances compare equal and share a hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GameTrackingInfo) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(base=" + base + ")"
    }
}
