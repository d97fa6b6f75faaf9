/*
 * Maps a GraphQL enum's raw strings to Kotlin constants, with UNKNOWN__ catching any string
 * outside the known set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class Severed(val value: String) {
  SOCIAL("SOCIAL"),
  OAUTH_LOGIN("OAUTH_LOGIN"),
  GUEST("GUEST"),
  KIDS_GAME("KIDS_GAME"),
  BACKTRACE_ATTACHMENT("BACKTRACE_ATTACHMENT"),
  /**
   * Matching is exact and case-sensitive, so "GUEST" gives GUEST while "guest" lands here.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the five server values; UNKNOWN__ is left out of the schema type.
     */
    val type: EnumType = EnumType(
        "NGPFeature_Namespace",
        listOf("SOCIAL", "OAUTH_LOGIN", "GUEST", "KIDS_GAME", "BACKTRACE_ATTACHMENT")
    )

    // Falls back to UNKNOWN__ for values this client does not know
    fun safeValueOf(rawValue: String): Severed = entries.find { it.value == rawValue } ?: UNKNOWN__
  }
}
