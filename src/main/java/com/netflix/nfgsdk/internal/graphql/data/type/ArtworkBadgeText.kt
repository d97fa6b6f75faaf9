/*
 * Maps raw strings to ArtworkBadgeText. UNKNOWN__ is the only constant, and the registered
 * EnumType lists no known values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The `badgeText` enum of the ArtworkFeatures input. Its GraphQL name is not in the tree and is
 * chosen here; the constants are the values the code names.
 */
public enum class ArtworkBadgeText(
    public val rawValue: String,
) {
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        @JvmField
        public val type: EnumType = EnumType("ArtworkBadgeText", listOf())

        /**
         * Does an exact-match search over entries and falls back to UNKNOWN__. Any input therefore
         * yields UNKNOWN__, and nothing throws.
         */
        public fun fromRawValue(rawValue: String): ArtworkBadgeText = ArtworkBadgeText.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
