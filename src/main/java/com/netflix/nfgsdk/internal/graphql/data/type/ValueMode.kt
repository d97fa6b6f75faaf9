/*
 * To accept a new string, add an entry with that rawValue; until then fromRawValue maps it to
 * UNKNOWN__ instead of throwing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum ValueMode, read and written by `type/adapter/ValueModeAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class ValueMode(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ValueMode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
