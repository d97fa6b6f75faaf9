package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * All three fields default to Optional.Absent, so a caller may pass any subset of them by name.
 */
data class AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(
        val base: Optional<NetflixGames> = Optional.Absent,
        val capabilitiesBySection: Optional<ParentalGateResult> = Optional.Absent,
        val maxTotalSections: Optional<Int> = Optional.Absent
) {
    override fun toString(): String = "AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(base=$base, capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections)"
}
