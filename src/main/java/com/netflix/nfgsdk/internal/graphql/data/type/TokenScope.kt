/*
 * safeValueOf matches rawValue exactly and case-sensitively, so "ACCOUNT_LITE_SESSION_TRANSFER"
 * gives that constant, while a lower-case spelling or any unlisted scope gives UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum TokenScope (createAutoLoginToken's $tokenScope). Only the values the callers name stand here.
 */
enum class TokenScope(val rawValue: String) {
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK("ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): TokenScope = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
