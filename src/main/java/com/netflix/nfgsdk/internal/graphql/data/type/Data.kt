/*
 * Decodes raw strings into Data. fromRawValue does an exact match over entries, and because
 * UNKNOWN__ is the only entry, every input ends there.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum Data, read and written by `type/adapter/DataAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class Data(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): Data = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
