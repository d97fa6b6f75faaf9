/*
 * Decodes raw strings into EventSender and exposes the raw value again as text. Decoding goes
 * through an exact-match lookup that falls back to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum EventSender, read and written by `type/adapter/EventSenderAdapter` and `type/d/Sysconf` (which call the raw value its text). No file names a value, so only UNKNOWN__ stands here.
 */
enum class EventSender(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  val text: String
    get() = rawValue

  companion object {
    fun fromRawValue(rawValue: String): EventSender = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * fromText is the same lookup as fromRawValue, so text round-trips: fromText(x.text) returns x
     * for every entry.
     */
    fun fromText(text: String): EventSender = fromRawValue(text)
  }
}
