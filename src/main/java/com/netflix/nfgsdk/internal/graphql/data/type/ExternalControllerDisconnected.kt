package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ExternalControllerDisconnected(val rawValue: String) {

    ONLINE("ONLINE"),
    OFFLINE("OFFLINE"),
    /**
     * An enum value that can be returned for any enum value not defined in
     * this schema.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("NGPPresence_Status", listOf("ONLINE", "OFFLINE"))

        /**
         * Only an exact "ONLINE" or "OFFLINE" matches, so "online" or any new status becomes
         * UNKNOWN__ rather than an error.
         */
        fun fromValue(rawValue: String): ExternalControllerDisconnected = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
