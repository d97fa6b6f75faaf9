/*
 * Parsing never throws: safeValueOf compares rawValue with each entry and returns UNKNOWN__ when
 * none matches, e.g. for "A".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum RawValueEnum, read and written by `type/adapter/RawValueEnumAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class RawValueEnum(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RawValueEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
