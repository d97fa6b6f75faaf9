package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum Friends, read and written by `type/d/DiscreteAction`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class Friends(val value: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(value: String): Friends = entries.find { it.value == value } ?: UNKNOWN__
  }
}
