/*
 * Holds an Apollo GraphQL input with a single Optional field, base. Absent leaves the field out of
 * the request, while Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesArtworkButtonInput(
    val base: Optional<AuthType?>
) {
    /**
     * The no-argument constructor leaves base as Optional.Absent.
     */
    constructor() : this(Optional.Absent)

    /**
     * Prints the Optional wrapper itself rather than the unwrapped value, so the text shows
     * whether base is Absent or Present.
     */
    override fun toString(): String {
        return "Ab67034_PinotCapabilitiesArtworkButtonInput(" +
                "base=$base" +
                ")"
    }
}
