package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ExperimentationPlayerConfigGetError(val rawValue: String) {

    NONE("NONE"),
    PROFILE_GATE("PROFILE_GATE"),
    DISCOVERY_HOME("DISCOVERY_HOME"),
    /**
     * An enum value that can be returned for any enum value not defined in
     * this schema.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema value list leaves out UNKNOWN__, which exists only as the client-side
         * fallback.
         */
        val type: EnumType = EnumType("NGPPostLoginNavigation", listOf("NONE", "PROFILE_GATE", "DISCOVERY_HOME"))

        /**
         * An unlisted value such as "HOME" returns UNKNOWN__ instead of throwing, so callers must
         * handle it.
         */
        fun fromValue(rawValue: String): ExperimentationPlayerConfigGetError = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
