/*
 * Pairs three GraphQL enum strings with Kotlin constants, plus UNKNOWN__ for values outside the
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AlertClosed(val `value`: String) {
    NONE("NONE"), NATIVE("NATIVE"), WEBVIEW("WEBVIEW"), UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("NGPSocialExperience", listOf("NONE", "NATIVE", "WEBVIEW"))
        /**
         * Exact match on value; for example, "WEBVIEW" gives WEBVIEW and "webview" gives
         * UNKNOWN__.
         */
        fun safeValueOf(`value`: String): AlertClosed {
            return AlertClosed.entries.find { it.value == value } ?: UNKNOWN__
        }
    }
}
