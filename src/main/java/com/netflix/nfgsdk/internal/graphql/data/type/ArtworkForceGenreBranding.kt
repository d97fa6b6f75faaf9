/*
 * Maps raw strings to ArtworkForceGenreBranding, which has two real values plus UNKNOWN__ as the
 * fallback for anything else.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The `forceGenreBranding` enum of the ArtworkFeatures input. Its GraphQL name is not in the tree and is
 * chosen here; the constants are the values the code names.
 */
public enum class ArtworkForceGenreBranding(
    public val rawValue: String,
) {
    N_GAMES("N_GAMES"),
    NETFLIX_GAMES("NETFLIX_GAMES"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        @JvmField
        public val type: EnumType = EnumType("ArtworkForceGenreBranding", listOf("N_GAMES", "NETFLIX_GAMES"))

        /**
         * The comparison is exact. fromRawValue("N_GAMES") returns N_GAMES, while "n_games"
         * matches no entry and returns UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): ArtworkForceGenreBranding = ArtworkForceGenreBranding.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
