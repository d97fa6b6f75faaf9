/*
 * Maps raw strings to ArtworkTone, which has one real value, LIGHT, plus UNKNOWN__ as the
 * fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The `tone` enum of the ArtworkFeatures input. Its GraphQL name is not in the tree and is
 * chosen here; the constants are the values the code names.
 */
public enum class ArtworkTone(
    public val rawValue: String,
) {
    LIGHT("LIGHT"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        @JvmField
        public val type: EnumType = EnumType("ArtworkTone", listOf("LIGHT"))

        /**
         * The match is exact. fromRawValue("LIGHT") returns LIGHT, while "light" or any other
         * string returns UNKNOWN__ instead of throwing.
         */
        public fun fromRawValue(rawValue: String): ArtworkTone = ArtworkTone.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
