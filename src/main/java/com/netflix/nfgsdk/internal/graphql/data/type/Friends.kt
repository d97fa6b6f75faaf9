/*
 * Decodes raw strings into Friends through safeValueOf, an exact-match lookup that returns
 * UNKNOWN__ on a miss. The EnumType is registered under the name ArtworkRoundedCorners, not under
 * the class's own name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The `roundedCorners` enum of the ArtworkFeatures input, under the name its adapter
 * (`type/d/DiscreteAction`) gives it. The code names none of its values.
 */
enum class Friends(val value: String) {
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type: EnumType = EnumType("ArtworkRoundedCorners", listOf())

        fun safeValueOf(value: String): Friends = entries.find { it.value == value } ?: UNKNOWN__
    }
}
