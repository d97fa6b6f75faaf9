package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Public construction goes through the no-argument constructor, which leaves base Absent.
 */
data class PinotCapabilitiesContinueWatchingSectionTreatmentInput private constructor(
    val base: Optional<NetflixGames?>
) {
    constructor() : this(Optional.Absent)

    override fun toString(): String {
        return "PinotCapabilitiesContinueWatchingSectionTreatmentInput(" +
                "base=$base" +
                ")"
    }
}
