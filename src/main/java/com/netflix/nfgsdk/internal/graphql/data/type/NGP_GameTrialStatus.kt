package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Possible game trial states
 */
enum class NGP_GameTrialStatus(public val rawValue: String) {
  /**
   * No trial started
   */
  NONE("NONE"),
  /**
   * Trial is active
   */
  ACTIVE("ACTIVE"),
  /**
   * Trial ended
   */
  ENDED("ENDED"),
  /**
   * UNKNOWN__ is not a schema value; fromRawValue returns it for any unmatched string.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema value list leaves out UNKNOWN__, so it holds three names against four constants.
     */
    public val type: EnumType = EnumType(
      "NGP_GameTrialStatus",
      listOf(
        "NONE",
        "ACTIVE",
        "ENDED"
      )
    )

    /**
     * Looks up [NGP_GameTrialStatus] type values and returns the corresponding enum constant.
     * If not found, [UNKNOWN__] is returned.
     */
    public fun fromRawValue(rawValue: String): NGP_GameTrialStatus = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
