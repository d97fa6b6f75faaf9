/*
 * Mirrors the schema enum "AppVersionState", whose EnumType lists three values; UNKNOWN__ exists
 * only on the Kotlin side.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class JSONException(
  @get:JvmName("set")
  public val set: String,
) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    @JvmField
    public val putMetric: EnumType = EnumType("AppVersionState",
        listOf("APP_UPDATED", "NEW_INSTALL", "NORMAL"))

    /**
     * The lookup is case-sensitive: set("NORMAL") gives NORMAL, while set("normal") or any
     * unlisted string gives UNKNOWN__.
     */
    public fun set(rawValue: String): JSONException = entries.find { it.set == rawValue } ?:
        UNKNOWN__
  }
}
