/*
 * Wraps one optional base value as a GraphQL input object; equality, hash and text form all derive
 * from that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityTreatmentBaseInput

class SuggestionEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
) {
    /**
     * Compares base through Optional equality, so an omitted base never equals an explicit null
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionEntityTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int = base.hashCode()

    override fun toString(): String = "CREX_PinotCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}
