/*
 * Maps the PinotOrientation schema enum to Kotlin, with UNKNOWN__ catching any server string
 * outside the two known values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PinotOrientation(val rawValue: String) {
    LANDSCAPE("LANDSCAPE"),
    PORTRAIT("PORTRAIT"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Matching is exact and case-sensitive: "PORTRAIT" gives PORTRAIT, but "portrait" gives
     * UNKNOWN__.
     */
    companion object {

        val type: EnumType = EnumType(
            name = "PinotOrientation",
            values = listOf(
                "LANDSCAPE",
                "PORTRAIT"
            )
        )

        // Values not known to this build map to UNKNOWN__
        fun fromRawValue(rawValue: String): PinotOrientation =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
