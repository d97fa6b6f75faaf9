/*
 * Maps the server's string values for an enum to Kotlin constants, and UNKNOWN__ catches any value
 * the client lacks.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class Device(private val diff: String) {
  WEBVIEW("WEBVIEW"),
  COPY("COPY"),
  DISABLED("DISABLED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * diff() compares against this raw string, so diff("COPY") yields COPY, while diff("copy")
   * yields UNKNOWN__ because the match is exact.
   */
  fun set(): String = diff

  companion object CompositeMetrics {
    /**
     * The schema list holds three values, and UNKNOWN__ exists only on the client.
     */
    private val toString: EnumType = EnumType("NGPAndroidSignupAction", listOf("WEBVIEW", "COPY", "DISABLED"))

    // Values the client does not know map to UNKNOWN__
    fun diff(value: String): Device = Device.entries.firstOrNull { it.set() == value } ?: Device.UNKNOWN__

    fun getMetric(): EnumType = toString
  }
}
