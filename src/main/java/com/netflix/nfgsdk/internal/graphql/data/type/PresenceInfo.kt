/*
 * Maps the GraphQL enum ProfileIconSize, which has twenty-five square icon sizes, to Kotlin
 * constants, with UNKNOWN__ as a client-side fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class PresenceInfo(public val rawValue: String) {
  SQUARE_32("SQUARE_32"),
  SQUARE_34("SQUARE_34"),
  SQUARE_50("SQUARE_50"),
  SQUARE_52("SQUARE_52"),
  SQUARE_56("SQUARE_56"),
  SQUARE_64("SQUARE_64"),
  SQUARE_66("SQUARE_66"),
  SQUARE_80("SQUARE_80"),
  SQUARE_96("SQUARE_96"),
  SQUARE_100("SQUARE_100"),
  SQUARE_104("SQUARE_104"),
  SQUARE_112("SQUARE_112"),
  SQUARE_116("SQUARE_116"),
  SQUARE_120("SQUARE_120"),
  SQUARE_128("SQUARE_128"),
  SQUARE_160("SQUARE_160"),
  SQUARE_190("SQUARE_190"),
  SQUARE_192("SQUARE_192"),
  SQUARE_200("SQUARE_200"),
  SQUARE_240("SQUARE_240"),
  SQUARE_310("SQUARE_310"),
  SQUARE_320("SQUARE_320"),
  SQUARE_480("SQUARE_480"),
  SQUARE_550("SQUARE_550"),
  SQUARE_600("SQUARE_600"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema list leaves out UNKNOWN__, so adding a size means adding both a constant and its
     * string here, or the two lists disagree.
     */
    public val enumType: EnumType = EnumType("ProfileIconSize", listOf("SQUARE_32", "SQUARE_34",
        "SQUARE_50", "SQUARE_52", "SQUARE_56", "SQUARE_64", "SQUARE_66", "SQUARE_80", "SQUARE_96",
        "SQUARE_100", "SQUARE_104", "SQUARE_112", "SQUARE_116", "SQUARE_120", "SQUARE_128",
        "SQUARE_160", "SQUARE_190", "SQUARE_192", "SQUARE_200", "SQUARE_240", "SQUARE_310",
        "SQUARE_320", "SQUARE_480", "SQUARE_550", "SQUARE_600"))

    /**
     * This is an exact, case-sensitive search over the entries; for example, "SQUARE_48" has no
     * entry and becomes UNKNOWN__ without raising an error.
     */
    public fun fromRawValue(rawValue: String): PresenceInfo = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
