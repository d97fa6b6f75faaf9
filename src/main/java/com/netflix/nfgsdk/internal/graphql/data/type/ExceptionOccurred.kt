package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ExceptionOccurred(val rawValue: String) {

    MERGEABLE("MERGEABLE"),
    UNMERGEABLE("UNMERGEABLE"),
    /**
     * An enum value that can be returned for any enum value not defined in
     * this schema.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("NGPGuestTransferExperience", listOf("MERGEABLE", "UNMERGEABLE"))

        /**
         * Matching is exact and case-sensitive, so any string not listed here, including values
         * added to the schema later, maps to UNKNOWN__.
         */
        fun fromValue(rawValue: String): ExceptionOccurred = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
