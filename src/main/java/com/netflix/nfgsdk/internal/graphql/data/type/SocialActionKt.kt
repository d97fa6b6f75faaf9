/*
 * putMetric() returns the raw string, and the companion, itself named putMetric, parses with
 * getMetric(); UNKNOWN__.putMetric() gives "UNKNOWN__", which getMetric maps back to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum SocialActionKt, read and written by `type/d/Presented` (which calls the raw value `putMetric`). No file names a value, so only UNKNOWN__ stands here.
 */
enum class SocialActionKt(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  fun putMetric(): String = rawValue

  companion object putMetric {
    fun getMetric(rawValue: String): SocialActionKt = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
