/*
 * safeValueOf returns the entry whose rawValue equals the input, else UNKNOWN__, instead of the
 * IllegalArgumentException that valueOf would throw.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum SessionStatus, read and written by `type/adapter/SessionStatus_ResponseAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class SessionStatus(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): SessionStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
