/*
 * Maps the GraphQL enum NGPPlayerPrivacy_SettingScope to the constants YOU and FRIENDS, plus
 * UNKNOWN__ for unrecognised values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SocialPresentActionSheetStart(val value: String) {
    YOU("YOU"),
    FRIENDS("FRIENDS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The match is case-sensitive, so "friends" resolves to UNKNOWN__.
         */
        fun fromValue(value: String) =
            SocialPresentActionSheetStart.values().find { it.value == value } ?: UNKNOWN__

        val type = EnumType(
            "NGPPlayerPrivacy_SettingScope",
            listOf("YOU", "FRIENDS")
        )
    }
}
