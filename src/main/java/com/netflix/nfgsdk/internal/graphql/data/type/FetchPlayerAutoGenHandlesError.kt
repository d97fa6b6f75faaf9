/*
 * Maps the GraphQL enum NGPProfileSwitchFailureReason onto Kotlin constants, each carrying its
 * schema string as rawValue. fromRawValue turns a server string back into a constant. The
 * companion's type holds the enum's schema descriptor as an Apollo EnumType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class FetchPlayerAutoGenHandlesError(val rawValue: String) {
    PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
    PASSPORT_INVALID("PASSPORT_INVALID"),
    PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
    /**
     * The three-C and two-C spellings are separate constants, so fromRawValue keeps them apart.
     */
    PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
    PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
    CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
    CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
    GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
    AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
    GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
    FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
    PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
    PROFILE_DELETED("PROFILE_DELETED"),
    /**
     * UNKNOWN__ is the fallback and is absent from the EnumType name list, so type lists 15 names
     * while the enum has 16 entries.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type : EnumType

        init {
            type = EnumType("NGPProfileSwitchFailureReason", listOf(
                "PASSPORT_NOT_AVAILABLE",
                "PASSPORT_INVALID",
                "PROFILE_ACCESS_PIN_NOT_SUPPLIED",
                "PROFILE_ACCCESS_PIN_INCORRECT",
                "PROFILE_ACCESS_PIN_INCORRECT",
                "UNEXPECTED_INTERNAL_FAILURE",
                "FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER",
                "CUSTOMER_LOOKUP_FAILURE",
                "CUSTOMER_NOT_FOUND",
                "GAMER_ID_CREATION_FAILURE",
                "AUTHORIZATION_FAILURE",
                "GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD",
                "FAILED_TO_CREATE_GAMER_ACCESS_TOKEN",
                "PROFILE_NOT_MATURE_ENOUGH",
                "PROFILE_DELETED"
            ))
        }

        /**
         * Does a linear, case-sensitive exact match on rawValue. For example, "PROFILE_DELETED"
         * gives PROFILE_DELETED, while "profile_deleted" or an unlisted string gives UNKNOWN__, so
         * the result is never null.
         */
        fun fromRawValue(rawValue: String): FetchPlayerAutoGenHandlesError = entries.firstOrNull {
            it.rawValue == rawValue
        } ?: FetchPlayerAutoGenHandlesError.UNKNOWN__
    }
}
