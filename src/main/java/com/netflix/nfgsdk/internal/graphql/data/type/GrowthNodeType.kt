/*
 * Maps the GraphQL enum GrowthNodeType onto three Kotlin constants, plus UNKNOWN__ for raw values
 * that the schema list does not name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class GrowthNodeType(
    public val rawValue: String,
) {
    GROWTH("GROWTH"),
    MESSAGING("MESSAGING"),
    OTHER("OTHER"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        @JvmField
        public val type: EnumType = EnumType("GrowthNodeType", listOf("GROWTH", "MESSAGING", "OTHER"))

        /**
         * The match is exact and case-sensitive, so "MESSAGING" gives MESSAGING, but "messaging"
         * or an unlisted value gives UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): GrowthNodeType = GrowthNodeType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
