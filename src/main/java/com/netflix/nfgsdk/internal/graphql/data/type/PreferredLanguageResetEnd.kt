/*
 * Maps the GraphQL enum NGPPlayerGateLocation to Kotlin constants; enumType lists its eight schema
 * values, and UNKNOWN__ exists only on the client side.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class PreferredLanguageResetEnd(public val rawValue: String) {
  PRIVACY_POLICY("PRIVACY_POLICY"),
  SDK_HELP_PAGE("SDK_HELP_PAGE"),
  LEARN_MORE_PAGE("LEARN_MORE_PAGE"),
  IN_GAME_MENU("IN_GAME_MENU"),
  SIGN_UP("SIGN_UP"),
  SIGN_IN("SIGN_IN"),
  RESET_PASSWORD("RESET_PASSWORD"),
  APP_OPEN("APP_OPEN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val enumType: EnumType = EnumType("NGPPlayerGateLocation", listOf("PRIVACY_POLICY",
        "SDK_HELP_PAGE", "LEARN_MORE_PAGE", "IN_GAME_MENU", "SIGN_UP", "SIGN_IN", "RESET_PASSWORD",
        "APP_OPEN"))

    /**
     * This is a linear, case-sensitive match on rawValue, so a value such as "sign_in" or any
     * newer server value yields UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: String): PreferredLanguageResetEnd = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
