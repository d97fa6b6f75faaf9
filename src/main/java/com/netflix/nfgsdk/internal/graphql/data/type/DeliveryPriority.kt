/*
 * Decodes raw strings into DeliveryPriority through safeValueOf. This exact-match lookup returns
 * UNKNOWN__ for anything unmatched instead of throwing as valueOf would.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum DeliveryPriority, read and written by `type/adapter/DeliveryPriority_ResponseAdapter`. No file names a value, so only UNKNOWN__ stands here.
 */
enum class DeliveryPriority(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DeliveryPriority = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
