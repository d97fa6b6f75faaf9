/*
 * Mirrors the GraphQL enum "NGPSSOLoginFailureCause", listing three failure causes plus the
 * UNKNOWN__ fallback for unrecognized strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SavePlayerHandleError(val rawValue: String) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "NGPSSOLoginFailureCause",
        values = listOf("INELIGIBLE", "APP_UPDATE_REQUIRED", "TOKEN_INVALID")
    )

    /**
     * For example "TOKEN_INVALID" maps to TOKEN_INVALID, while any cause not listed here maps to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SavePlayerHandleError = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
