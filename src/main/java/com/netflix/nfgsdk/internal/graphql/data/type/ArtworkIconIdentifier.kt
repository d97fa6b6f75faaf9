/*
 * Maps raw strings to ArtworkIconIdentifier. The enum holds only the UNKNOWN__ fallback, and its
 * EnumType lists no values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The `iconIdentifier` enum of the ArtworkFeatures input. Its GraphQL name is not in the tree and is
 * chosen here; the constants are the values the code names.
 */
public enum class ArtworkIconIdentifier(
    public val rawValue: String,
) {
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        @JvmField
        public val type: EnumType = EnumType("ArtworkIconIdentifier", listOf())

        /**
         * Searches entries for an exact rawValue match and returns UNKNOWN__ otherwise. With one
         * entry, every string maps to UNKNOWN__ and nothing throws.
         */
        public fun fromRawValue(rawValue: String): ArtworkIconIdentifier = ArtworkIconIdentifier.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
