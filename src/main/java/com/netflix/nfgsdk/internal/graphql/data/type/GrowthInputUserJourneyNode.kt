/*
 * Decodes raw strings into GrowthInputUserJourneyNode with safeValueOf, an exact-match lookup.
 * Because UNKNOWN__ is the only entry, every string maps to it and nothing throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum GrowthInputUserJourneyNode (inputUserJourneyNode of GrowthInputNode). No file names its
 * values, so only UNKNOWN__ stands here.
 */
enum class GrowthInputUserJourneyNode(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): GrowthInputUserJourneyNode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
