/*
 * Maps artwork type strings to constants by exact, case-sensitive match, so "game_art_vertical" or
 * any unlisted string becomes UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The `artworkType` enum of the ArtworkParams input; the constants are the values the documents
 * name.
 */
public enum class reinitForVppa(
    public val rawValue: String,
) {
    NETFLIX_ORIGINAL_CROPPED("NETFLIX_ORIGINAL_CROPPED"),
    GAME_ART_HORIZONTAL("GAME_ART_HORIZONTAL"),
    GAME_ART_VERTICAL("GAME_ART_VERTICAL"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * The EnumType carries the schema name ArtworkType and lists only the three real values,
         * leaving UNKNOWN__ out.
         */
        @JvmField
        public val type: EnumType = EnumType("ArtworkType", listOf("NETFLIX_ORIGINAL_CROPPED", "GAME_ART_HORIZONTAL", "GAME_ART_VERTICAL"))

        public fun fromRawValue(rawValue: String): reinitForVppa = reinitForVppa.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
