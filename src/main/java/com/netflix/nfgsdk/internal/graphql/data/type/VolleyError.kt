/*
 * Maps raw strings of the GraphQL enum ArtworkIdentifier to Kotlin constants, with UNKNOWN__
 * catching any value the client does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class VolleyError(val diff: String) {
  STEERING_LOADING_BACKGROUND("STEERING_LOADING_BACKGROUND"),
  PERKS("PERKS"),
  SPECIAL_BILLBOARD_SPEEDY_INTRO("SPECIAL_BILLBOARD_SPEEDY_INTRO"),
  SPECIAL_BILLBOARD_EXTRA_SPECIAL("SPECIAL_BILLBOARD_EXTRA_SPECIAL"),
  SPECIAL_BILLBOARD_NO_INTRO("SPECIAL_BILLBOARD_NO_INTRO"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object CompositeMetrics {
    /**
     * Schema metadata names only the five real values; UNKNOWN__ exists on the client side only.
     */
    @JvmField
    val getMetric: EnumType = EnumType(
          name = "ArtworkIdentifier",
          values = listOf(
            "STEERING_LOADING_BACKGROUND",
            "PERKS",
            "SPECIAL_BILLBOARD_SPEEDY_INTRO",
            "SPECIAL_BILLBOARD_EXTRA_SPECIAL",
            "SPECIAL_BILLBOARD_NO_INTRO"
          )
        )

    /**
     * Linear search on the raw string, case-sensitive: "PERKS" gives PERKS, while "perks" or "FOO"
     * gives UNKNOWN__.
     */
    fun putMetric(rawValue: String): VolleyError = values().find { it.diff == rawValue } ?:
        UNKNOWN__
  }
}
