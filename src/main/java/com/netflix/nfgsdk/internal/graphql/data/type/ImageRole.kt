/*
 * Maps raw strings to ImageRole, which has two real values plus UNKNOWN__. Only the two real
 * values are listed in the EnumType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/** The image role of [ImageOptions]; the constants are the ones `graphql/impl/ImageRequests` names. */
enum class ImageRole(val rawValue: String) {
  STILL("STILL"),
  STORY_ART("STORY_ART"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    @JvmField
    val type: EnumType = EnumType("ImageRole", listOf("STILL", "STORY_ART"))

    /**
     * The match is exact. safeValueOf("STORY_ART") returns STORY_ART, while "story_art" returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ImageRole = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
