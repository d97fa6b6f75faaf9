/*
 * fromRawValue matches the string exactly, case included, and falls back to UNKNOWN__, so an
 * unlisted string like "x" never throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum SendType, read and written by `type/adapter/SendAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class SendType(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): SendType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
