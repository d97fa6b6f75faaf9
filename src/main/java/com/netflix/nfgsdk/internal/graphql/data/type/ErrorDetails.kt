/*
 * Maps the GraphQL enum LoginFailureCause onto constants carrying their wire strings, with a
 * schema definition and a string lookup in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class ErrorDetails(
  public val value: String,
) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
  THROTTLING("THROTTLING"),
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  ACCOUNT_PASSWORD_NOT_SET("ACCOUNT_PASSWORD_NOT_SET"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Lists every constant but UNKNOWN__, which serves only as the lookup fallback.
     */
    public val definition: EnumType =
        EnumType(
            "LoginFailureCause",
            listOf(
              "INCORRECT_USER_LOGIN_ID", "INCORRECT_PHONE_NUMBER",
              "INCORRECT_PASSWORD", "INACTIVE_SUBSCRIPTION", "THROTTLING", "INELIGIBLE",
              "APP_UPDATE_REQUIRED", "UNKNOWN_ERROR", "ACCOUNT_PASSWORD_NOT_SET"
            )
        )

    /**
     * Safely parses String [rawValue] into values of [ErrorDetails]
     * Returns [ErrorDetails.UNKNOWN__] if [rawValue] has no corresponding value
     */
    public fun safeValueOf(rawValue: String): ErrorDetails = entries.find {
      // Compares against value in a case-sensitive linear search, so "THROTTLING" yields
      // THROTTLING but "throttling" yields UNKNOWN__.
      it.value == rawValue
    } ?: UNKNOWN__
  }
}
