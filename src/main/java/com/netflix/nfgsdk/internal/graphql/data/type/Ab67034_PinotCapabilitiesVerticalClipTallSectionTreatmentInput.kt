/*
 * Holds the one input field for this GraphQL input object; base defaults to Optional.Absent, so
 * Apollo leaves it out of the request unless a caller sets it, while Optional.Present(null) sends
 * an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input object for Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatment.
 */
public data class Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(
    public val base: Optional<NetflixGames?> = Optional.Absent,
) {
    override fun toString(): String =
        "Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(base=${base})"
}
