/*
 * Maps the GraphQL enum ArtworkThemeSupplemental onto Kotlin constants, with UNKNOWN__ catching
 * any raw value that the schema list does not name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class ArtworkThemeSupplemental(
    public val rawValue: String,
) {
    THEMATIC_13("THEMATIC_13"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * The schema value list leaves out UNKNOWN__, so only THEMATIC_13 is a declared value.
         */
        @JvmField
        public val type: EnumType = EnumType("ArtworkThemeSupplemental", listOf("THEMATIC_13"))

        /**
         * Searches the entries for an exact rawValue match, so "THEMATIC_13" gives THEMATIC_13 and
         * any other string gives UNKNOWN__ rather than throwing.
         */
        public fun fromRawValue(rawValue: String): ArtworkThemeSupplemental = ArtworkThemeSupplemental.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
