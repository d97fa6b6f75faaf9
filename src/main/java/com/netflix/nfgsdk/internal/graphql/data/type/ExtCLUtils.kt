/*
 * Wraps an optional base value for a GraphQL input; Absent omits the field, while Present(null)
 * sends null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ExtCLUtils(
    val base: Optional<NetflixGames?> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesEclipseLargeSectionTreatmentInput(base=$base)"
}
