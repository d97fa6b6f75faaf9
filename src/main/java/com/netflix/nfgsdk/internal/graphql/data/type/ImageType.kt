/*
 * Maps raw strings to ImageType, which has five real values plus UNKNOWN__. The EnumType lists the
 * five real values in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/** The image type of [ImageQuery]; the constants are the ones `graphql/impl/ImageRequests` names. */
enum class ImageType(val rawValue: String) {
  BOXSHOT("BOXSHOT"),
  SDP("SDP"),
  GAME_BILLBOARD("GAME_BILLBOARD"),
  BILLBOARD("BILLBOARD"),
  APP_ICON("APP_ICON"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    @JvmField
    val type: EnumType = EnumType("ImageType", listOf("BOXSHOT", "SDP", "GAME_BILLBOARD", "BILLBOARD", "APP_ICON"))

    /**
     * The match is exact and case-sensitive. safeValueOf("APP_ICON") returns APP_ICON, while
     * "AppIcon" matches no rawValue and returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ImageType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
