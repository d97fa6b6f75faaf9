package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesArtworkButtonInput private constructor(
    val base: Optional<AuthType?>
) {
    /**
     * The no-argument constructor is the public entry point; base starts as Optional.Absent.
     */
    constructor() : this(Optional.Absent)

    override fun toString(): String {
        return "Ab67034_PinotCapabilitiesArtworkButtonInput(" +
                "base=$base" +
                ")"
    }
}
