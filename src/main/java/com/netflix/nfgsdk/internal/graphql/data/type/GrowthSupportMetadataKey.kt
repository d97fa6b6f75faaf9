/*
 * Maps the GraphQL enum GrowthSupportMetadataKey onto three Kotlin keys, NETWORK_TYPE, FREE_SPACE
 * and TOTAL_SPACE, with UNKNOWN__ as the fallback for unrecognised raw values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class GrowthSupportMetadataKey(
    public val rawValue: String,
) {
    NETWORK_TYPE("NETWORK_TYPE"),
    FREE_SPACE("FREE_SPACE"),
    TOTAL_SPACE("TOTAL_SPACE"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        @JvmField
        public val type: EnumType = EnumType("GrowthSupportMetadataKey",
                listOf("NETWORK_TYPE", "FREE_SPACE", "TOTAL_SPACE"))

        /**
         * Returns the first entry whose rawValue equals the input exactly; for example,
         * "FREE_SPACE" gives FREE_SPACE, and an unlisted key gives UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): GrowthSupportMetadataKey = GrowthSupportMetadataKey.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
