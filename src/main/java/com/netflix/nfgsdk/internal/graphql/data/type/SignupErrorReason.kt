/*
 * Maps the SignupErrorReason schema enum to Kotlin. Server strings outside the two known reasons
 * become UNKNOWN__ instead of failing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SignupErrorReason(val rawValue: String) {
    ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
    /**
     * UNKNOWN_ERROR is a real schema value and is distinct from the UNKNOWN__ fallback.
     */
    UNKNOWN_ERROR("UNKNOWN_ERROR"),
    UNKNOWN__("UNKNOWN__");

    /**
     * "ACCOUNT_ALREADY_EXISTS" matches its entry, while "RATE_LIMITED" finds none and returns
     * UNKNOWN__.
     */
    companion object {

        val type: EnumType = EnumType(
            name = "SignupErrorReason",
            values = listOf(
                "ACCOUNT_ALREADY_EXISTS",
                "UNKNOWN_ERROR"
            )
        )

        // Values not known to this build map to UNKNOWN__
        fun fromRawValue(rawValue: String): SignupErrorReason =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
