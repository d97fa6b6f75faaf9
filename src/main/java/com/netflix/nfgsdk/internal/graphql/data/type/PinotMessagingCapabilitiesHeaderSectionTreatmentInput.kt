/*
 * Apollo input carrying one Optional base of type NetflixGames. The no-argument constructor leaves
 * it Absent, so the field is omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotMessagingCapabilitiesHeaderSectionTreatmentInput(
    val base: Optional<NetflixGames?>
) {
    constructor() : this(Optional.Absent)

    override fun toString(): String {
        return "PinotMessagingCapabilitiesHeaderSectionTreatmentInput(" +
                "base=$base" +
                ")"
    }
}
