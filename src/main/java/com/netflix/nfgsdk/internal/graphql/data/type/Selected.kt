/*
 * Mirrors the GraphQL enum "NGPLimitsExceededErrorType", naming which limit was exceeded, with
 * UNKNOWN__ for unmatched strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class Selected(val rawValue: String) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "tokens_exceeded" yields UNKNOWN__, not
     * TOKENS_EXCEEDED.
     */
    fun safeValueOf(rawValue: String): Selected = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
        name = "NGPLimitsExceededErrorType",
        values = listOf("ONLINE_SLOTS_EXCEEDED", "TOKENS_EXCEEDED", "NO_SLOTS_AVAILABLE")
    )
  }
}
