/*
 * Maps raw GraphQL enum strings to constants, with UNKNOWN__ as the catch-all for any unmatched
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NetflixTraceEventTypeSample(
  val rawValue: String,
) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  GAME_SUNSET("GAME_SUNSET"),
  PROFILE_BANNED("PROFILE_BANNED"),
  PROFILE_SUSPENDED("PROFILE_SUSPENDED"),
  PROFILE_WARNED("PROFILE_WARNED"),
  /**
   * fromValue scans the entries in order and compares rawValue case-sensitively, so "GAME_SUNSET"
   * yields GAME_SUNSET while "gone" yields UNKNOWN__.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists nine schema values and leaves out UNKNOWN__, so UNKNOWN__ is not a declared value of
     * this enum type.
     */
    val type: EnumType = EnumType(
      "NGPAccessDeniedErrorAction",
      listOf("FORCE_LOGOUT", "LOGOUT_SUGGESTED", "APP_UPDATE_REQUIRED", "NEEDS_SIGNUP", "PROFILE_RESELECTION_REQUIRED", "GAME_SUNSET", "PROFILE_BANNED", "PROFILE_SUSPENDED", "PROFILE_WARNED")
    )

    // Values not known to this build map to UNKNOWN__.
    fun fromValue(rawValue: String): NetflixTraceEventTypeSample =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
