/*
 * Apollo GraphQL input with a single Optional base of type NetflixGames. Absent omits the field
 * from the request, and Present(null) sends it as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The no-argument constructor leaves base Absent.
 */
data class PinotCapabilitiesContinueWatchingSectionTreatmentInput(
    val base: Optional<NetflixGames?>
) {
    constructor() : this(Optional.Absent)

    override fun toString(): String {
        return "PinotCapabilitiesContinueWatchingSectionTreatmentInput(" +
                "base=$base" +
                ")"
    }
}
