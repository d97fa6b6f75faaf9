/*
 * Decodes raw strings into EventPriority through safeValueOf. This exact-match lookup returns
 * UNKNOWN__ on a miss, where valueOf would throw.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum EventPriority, read and written by `type/adapter/EventPriority_ResponseAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class EventPriority(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EventPriority = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
