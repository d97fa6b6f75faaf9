/*
 * Both companion parsers behave alike: diff(value) forwards to safeValueOf, which falls back to
 * UNKNOWN__. The instance diff() returns value, so UNKNOWN__.diff() gives "UNKNOWN__", and parsing
 * that returns UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum StringValueEnum, read and written by `type/adapter/StringValueEnumAdapter` and `type/d/DumpExlusiveSessionsAdapter` (which call the raw value `diff`). No file names a value, so only UNKNOWN__ stands here.
 */
enum class StringValueEnum(val value: String) {
  UNKNOWN__("UNKNOWN__");

  fun diff(): String = value

  companion object mode {
    fun safeValueOf(value: String): StringValueEnum = entries.find { it.value == value } ?: UNKNOWN__

    fun diff(value: String): StringValueEnum = safeValueOf(value)
  }
}
