/*
 * Maps the server's icon strings to Kotlin enum constants. Any value the client does not know
 * falls back to UNKNOWN__. The companion also exposes the schema enum type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class DeviceBatteryMetricsCollector1(private val setIsValid: String) {
  JOYSTICK("JOYSTICK"),
  PLAY("PLAY"),
  CREDIT_CARD("CREDIT_CARD"),
  CIRCLE_SLASH("CIRCLE_SLASH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * This raw string is what diff() matches against, case for case: diff("PLAY") gives PLAY, and
   * diff("play") gives UNKNOWN__.
   */
  fun set(): String = setIsValid

  companion object diff {
    /**
     * The schema lists four values, and UNKNOWN__ is left out because it is client-only.
     */
    private val isValid: EnumType = EnumType("AcquisitionIcon", listOf("JOYSTICK", "PLAY", "CREDIT_CARD", "CIRCLE_SLASH"))

    // Values the client does not know map to UNKNOWN__
    fun diff(value: String): DeviceBatteryMetricsCollector1 = DeviceBatteryMetricsCollector1.entries.firstOrNull { it.set() == value } ?: DeviceBatteryMetricsCollector1.UNKNOWN__

    /**
     * The name matches the entry's set(): DeviceBatteryMetricsCollector1.set() returns this
     * EnumType, while JOYSTICK.set() returns "JOYSTICK".
     */
    fun set(): EnumType = isValid
  }
}
