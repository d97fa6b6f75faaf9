/*
 * Wraps one optional base value as a GraphQL input object; equality, hash and text form depend on
 * that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EntityNavigationSectionTreatmentInput(
    val base: Optional<NetflixGames?> = Optional.Absent,
) {
    /**
     * An omitted base (Absent) never equals an explicit Present(null).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityNavigationSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int = base.hashCode()

    override fun toString(): String =
        "AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput(base=$base)"
}
