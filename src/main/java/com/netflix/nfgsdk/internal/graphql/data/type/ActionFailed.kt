/*
 * Pairs each Kotlin constant with its GraphQL enum string, with UNKNOWN__ as the result for
 * unlisted values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ActionFailed(val `value`: String) {
    PRE_RELEASE("PRE_RELEASE"), PRE_RELEASE_TESTING("PRE_RELEASE_TESTING"),
    RELEASED("RELEASED"), NEARING_SUNSET("NEARING_SUNSET"), SUNSET("SUNSET"),
    UNAVAILABLE("UNAVAILABLE"), UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The descriptor holds the six server values in declaration order; UNKNOWN__ is not among
         * them.
         */
        val type: EnumType = EnumType("NGP_GameReleaseStatus", listOf("PRE_RELEASE",
                "PRE_RELEASE_TESTING",
                "RELEASED",
                "NEARING_SUNSET",
                "SUNSET",
                "UNAVAILABLE"))
        /**
         * For example, "SUNSET" returns SUNSET, while "sunset" or any unlisted string returns
         * UNKNOWN__.
         */
        fun safeValueOf(`value`: String): ActionFailed {
            return ActionFailed.entries.find { it.value == value } ?: UNKNOWN__
        }
    }
}
