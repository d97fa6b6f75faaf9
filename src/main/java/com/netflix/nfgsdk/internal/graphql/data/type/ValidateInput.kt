/*
 * fromRawValue turns each canHandleActions string into an entry; any string other than "UNKNOWN__"
 * still falls back to UNKNOWN__, so the result is never null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum of the actions a button or entity treatment can handle (the element of canHandleActions).
 * No file names its values, so only UNKNOWN__ stands here.
 */
enum class ValidateInput(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ValidateInput = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
