/*
 * Pairs each Kotlin constant with the exact GraphQL enum string it stands for, and provides a
 * lookup that never throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AchievementMetadata(val `value`: String) {
    STANDARD_RADIAL_GRADIENT("STANDARD_RADIAL_GRADIENT"), UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The descriptor lists only the server value, so UNKNOWN__ is not part of it.
         */
        @JvmField
        val type: EnumType = EnumType("PinotBackgroundKind", listOf("STANDARD_RADIAL_GRADIENT"))
        /**
         * Case-sensitive linear search; any unlisted string, such as an empty one, yields
         * UNKNOWN__.
         */
        fun safeValueOf(`value`: String): AchievementMetadata {
            return AchievementMetadata.entries.find { it.value == value } ?: UNKNOWN__
        }
    }
}
