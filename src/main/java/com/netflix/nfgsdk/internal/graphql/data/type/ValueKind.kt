/*
 * fromRawValue is total: it returns the entry with an equal rawValue or UNKNOWN__, so adding an
 * entry is enough to make a new string parse.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum ValueKind, read and written by `type/adapter/ValueKindAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class ValueKind(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ValueKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
