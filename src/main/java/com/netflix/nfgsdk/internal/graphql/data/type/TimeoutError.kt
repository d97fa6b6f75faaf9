/*
 * fromRawValue scans entries in declaration order and returns the first rawValue match, falling
 * back to UNKNOWN__ for any unlisted string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum TimeoutError, read and written by `type/adapter/TimeoutErrorAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class TimeoutError(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): TimeoutError = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
