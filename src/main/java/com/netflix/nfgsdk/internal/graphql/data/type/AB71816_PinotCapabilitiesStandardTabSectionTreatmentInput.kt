package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * All three fields default to Optional.a_2.b, so a caller may pass any subset of them by name.
 */
data class AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(
        val base: Optional<NetflixGames> = Optional.a_2.b,
        val capabilitiesBySection: Optional<ParentalGateResult> = Optional.a_2.b,
        val maxTotalSections: Optional<Int> = Optional.a_2.b
) {
    override fun toString(): String = "AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(base=$base, capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections)"
}
