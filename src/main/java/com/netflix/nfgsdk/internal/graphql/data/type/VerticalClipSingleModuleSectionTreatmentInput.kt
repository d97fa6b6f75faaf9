/*
 * Wraps one optional base value as a GraphQL input object; equality, hash and text form all derive
 * from that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class VerticalClipSingleModuleSectionTreatmentInput(
    val base: Optional<NetflixGames?> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalClipSingleModuleSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    /**
     * Uses only base, matching equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int = base.hashCode()

    override fun toString(): String =
        "Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(base=$base)"
}
