/*
 * Wraps one optional base value as a GraphQL input object whose equality, hash and text form all
 * come from that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CreatorHomeSectionTreatmentInput(
    val base: Optional<NetflixGames?> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatorHomeSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    /**
     * Matches equals, which compares base only.
     */
    override fun hashCode(): Int = base.hashCode()

    override fun toString(): String = "PinotCapabilitiesCreatorHomeSectionTreatmentInput(base=$base)"
}
