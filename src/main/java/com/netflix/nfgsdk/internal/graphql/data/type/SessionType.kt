/*
 * Two parsers give one result: safeValueOf forwards to fromRawValue, which returns the entry with
 * an equal rawValue or UNKNOWN__, so callers may use either name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum SessionType, read and written by `type/adapter/SessionAdapter` and `SessionType_ResponseAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class SessionType(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): SessionType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    fun safeValueOf(rawValue: String): SessionType = fromRawValue(rawValue)
  }
}
