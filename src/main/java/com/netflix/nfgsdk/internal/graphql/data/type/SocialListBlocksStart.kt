/*
 * Maps the GraphQL enum NGPPlayerPrivacy_BlockStatus to Kotlin constants, adding UNKNOWN__ as a
 * client-side fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SocialListBlocksStart(val value: String) {
    NONE("NONE"),
    BLOCKED("BLOCKED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching is exact, so any unlisted string, for example "PENDING", returns UNKNOWN__
         * instead of throwing.
         */
        fun fromValue(value: String) = SocialListBlocksStart.values().find { it.value == value } ?: UNKNOWN__

        /**
         * The schema descriptor lists only the two server values and leaves UNKNOWN__ out.
         */
        val type = EnumType(
            "NGPPlayerPrivacy_BlockStatus",
            listOf("NONE", "BLOCKED")
        )
    }
}
