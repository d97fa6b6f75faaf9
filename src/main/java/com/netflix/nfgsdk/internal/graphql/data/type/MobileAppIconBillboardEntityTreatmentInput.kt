/*
 * Represents a GraphQL input object with two optional fields, both omitted by default; equals,
 * hashCode and toString each cover both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseInput

class MobileAppIconBillboardEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileAppIconBillboardEntityTreatmentInput) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    /**
     * Standard 31-multiplier fold: with base hash 2 and capabilitiesByButton hash 3, the result is
     * 31*2+3 = 65.
     */
    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String =
        "PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(" +
            "base=$base, " +
            "capabilitiesByButton=$capabilitiesByButton)"
}
