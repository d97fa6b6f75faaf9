/*
 * Maps home-experience raw strings to enum constants, with UNKNOWN__ as the fallback for any
 * string that matches no known value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class DiscreteEventTracked(val rawValue: String) {
  OFFLINE_MENU("OFFLINE_MENU"),

  DISCOVERY_HOME("DISCOVERY_HOME"),

  /**
   * Returned for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Registers only the two known values, so UNKNOWN__ exists on the client side alone.
     */
    private val type: EnumType = EnumType("NGPHomeExperience",
        listOf("OFFLINE_MENU", "DISCOVERY_HOME"))

    fun getType(): EnumType = type

    /**
     * The match is exact and case-sensitive, so "discovery_home" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): DiscreteEventTracked = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
