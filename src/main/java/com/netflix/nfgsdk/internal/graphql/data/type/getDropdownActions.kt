/*
 * With UNKNOWN__ as the only entry, the companion lookup returns it for any string, and the member
 * function returns its raw value, "UNKNOWN__".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum getDropdownActions, read and written by `type/d/PerformanceTraceReported` (which calls the raw value `CompositeMetrics`). No file names a value, so only UNKNOWN__ stands here.
 */
enum class getDropdownActions(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  fun CompositeMetrics(): String = rawValue

  companion object CompositeMetrics {
    fun CompositeMetrics(rawValue: String): getDropdownActions = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
