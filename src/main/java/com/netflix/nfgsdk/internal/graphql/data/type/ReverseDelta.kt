/*
 * Client mirror of the GraphQL enum "NGPFriendship_RecommendationReason"; safeValueOf turns a
 * response string into a constant, defaulting to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ReverseDelta(val rawValue: String) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  GAME_INTERACTION("GAME_INTERACTION"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list holds only the two real reasons; UNKNOWN__ is a client-side fallback.
     */
    val type: EnumType = EnumType(
        name = "NGPFriendship_RecommendationReason",
        values = listOf("SAME_ACCOUNT", "GAME_INTERACTION")
    )

    fun safeValueOf(rawValue: String): ReverseDelta = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
